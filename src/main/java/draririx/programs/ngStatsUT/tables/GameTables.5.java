package draririx.programs.ngStatsUT.tables;

import java.text.NumberFormat;
import java.util.Vector;

import draririx.debug.Debug;
import draririx.stats.Game;
import draririx.programs.ngStatsUT.tables.PlayerStats;
import draririx.stats.UnrealSpecs;

/**
 * Holds one game and the display tables built from it. Each table is a Vector of rows, and each
 * row is a Vector of ViewTableCell. detailLevel 2 adds uid link rows, gameCode goes into every
 * link, and numberFormat formats percentages.
 */
public class GameTables {
    public Game game;
    public Vector firstBloodTable;
    public Vector charTable;
    public Vector ctfSummaryRows;
    public Vector captureTables;
    public Vector highs;
    public Vector byteStats;
    public Vector deathsByWeapon;
    public Vector deathsHoldingWeapon;
    public Vector flagTables;
    public Vector assists;
    public Vector deathStats;
    public Vector[] efficiency;
    public Vector[] suicides;
    public Vector[] deathsHeldWeapon;
    public Vector[] captures;
    public Vector[] map;
    public Vector[] trophies;
    public Vector[] deathTotals;
    public Vector[] itemGrabs;
    public Vector[] goes;
    private NumberFormat numberFormat;
    private int detailLevel;
    private String gameCode;

    // Builds the highs table: for each category, a title column, an optional uid link
    // column, the leading players and their value.
    private void buildHighs() {
        // highPlayer is declared outside the try and reused by every category. After each loop it
        // holds the last listed player, and the value cell reads from that player.
        PlayerStats highPlayer = null;
        try {
            // The entry and exit messages at level 1 bracket a successful build. An exit message
            // without a matching error line means the table was stored.
            Debug.print("I GameTables.mHighs", 1);
            Vector rows = new Vector();
            // mostCtfs is reused as the zero-check value for every guarded category, not only the
            // flag ones. Its value is overwritten before each check.
            int mostCtfs = 0;
            Vector headerTable = new Vector();
            Vector headerRow = new Vector();
            headerRow.addElement(new ViewTableCell("Category", 2));
            headerTable.addElement(headerRow);
            // The ngUID header row exists only at detail level 2. Every category adds its link row
            // under the same condition, so header rows and category rows stay in step.
            if (detailLevel == 2) {
                headerRow = new Vector();
                headerRow.addElement(new ViewTableCell("ngUID", 2));
                headerTable.addElement(headerRow);
            }
            headerRow = new Vector();
            headerRow.addElement(new ViewTableCell("Player", 2));
            headerTable.addElement(headerRow);
            headerRow = new Vector();
            headerRow.addElement(new ViewTableCell("Score", 2));
            headerTable.addElement(headerRow);
            // The header table's rows (Category, optional ngUID, Player, Score) match the rows of
            // each category table in the same order: title, optional links, names, value.
            rows.addElement(headerTable);
            // Control point captures appear only for Domination games. The flag categories below
            // appear only for Capture the Flag games. Frags, kills, deaths, head shots and
            // efficiency appear for every game type.
            if (game.gameType == UnrealSpecs.gameTypeIndex("Domination")) {
                int playerCount = game.scoreboard.dominationIds.size();
                // elementAt(0) throws when dominationIds is empty, and that aborts the whole table
                // through the catch below. The first listed player's count decides whether this
                // category is shown at all.
                highPlayer = game.playerArray[((Integer)game.scoreboard.dominationIds.elementAt(0)).intValue()];
                int mostPointCaptures = highPlayer.totalStats.controlPointCaptures;
                if (mostPointCaptures > 0) {
                    Vector innerTable = new Vector();
                    headerRow = new Vector();
                    headerRow.addElement(new ViewTableCell("Most Control Point Captures", 3));
                    innerTable.addElement(headerRow);
                    Vector valueRow = new Vector();
                    Vector linkRow = new Vector();
                    for (int i = 0; i < playerCount; i++) {
                        highPlayer = game.playerArray[((Integer)game.scoreboard.dominationIds.elementAt(i)).intValue()];
                        if (detailLevel == 2) {
                            // The lives field is used as the uid here: -1 means there is no uid to
                            // link. Any other value becomes both the link text and the uid
                            // parameter, shown in a style 13 cell.
                            if (highPlayer.lives != -1) {
                                String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                                linkRow.addElement(new ViewTableCell(Integer.toString(highPlayer.lives), 13, link));
                            } else if (highPlayer.active) {
                                // A blank cell is still added when there is no uid. This keeps the
                                // link row as long as the name row, so columns line up under the
                                // ngUID header.
                                linkRow.addElement(new ViewTableCell(" ", 5, null));
                            } else {
                                linkRow.addElement(new ViewTableCell(" ", 4, null));
                            }
                        }
                        // Names use style 5 for active players and style 4 for the rest, matching
                        // the blank link cells. The player id is passed as the cell's third
                        // argument.
                        if (highPlayer.active) {
                            valueRow.addElement(new ViewTableCell(highPlayer.name, 5, Integer.toString(highPlayer.playerId)));
                        } else {
                            valueRow.addElement(new ViewTableCell(highPlayer.name, 4, Integer.toString(highPlayer.playerId)));
                        }
                    }
                    if (detailLevel == 2) {
                        innerTable.addElement(linkRow);
                    }
                    innerTable.addElement(valueRow);
                    headerRow = new Vector();
                    // The value comes from highPlayer, which is the last player the loop visited,
                    // not the first. It matches every name in the row only if all listed ids share
                    // the same count.
                    headerRow.addElement(new ViewTableCell(Integer.toString(highPlayer.totalStats.controlPointCaptures), 1));
                    innerTable.addElement(headerRow);
                    rows.addElement(innerTable);
                }
            }
            if (game.gameType == UnrealSpecs.gameTypeIndex("Capture the Flag")) {
                int playerCount = game.scoreboard.flagCaptureIds.size();
                // Each flag category reads its own scoreboard id list. Any of them being empty
                // throws here and ends the whole build, even when earlier categories succeeded.
                highPlayer = game.playerArray[((Integer)game.scoreboard.flagCaptureIds.elementAt(0)).intValue()];
                mostCtfs = highPlayer.totalStats.flagCaptures;
                if (mostCtfs > 0) {
                    Vector innerTable = new Vector();
                    headerRow = new Vector();
                    headerRow.addElement(new ViewTableCell("Most Flag Captures", 3));
                    innerTable.addElement(headerRow);
                    Vector valueRow = new Vector();
                    Vector linkRow = new Vector();
                    for (int i = 0; i < playerCount; i++) {
                        highPlayer = game.playerArray[((Integer)game.scoreboard.flagCaptureIds.elementAt(i)).intValue()];
                        if (detailLevel == 2) {
                            if (highPlayer.lives != -1) {
                                String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                                linkRow.addElement(new ViewTableCell(Integer.toString(highPlayer.lives), 13, link));
                            } else if (highPlayer.active) {
                                linkRow.addElement(new ViewTableCell(" ", 5, null));
                            } else {
                                linkRow.addElement(new ViewTableCell(" ", 4, null));
                            }
                        }
                        if (highPlayer.active) {
                            valueRow.addElement(new ViewTableCell(highPlayer.name, 5, Integer.toString(highPlayer.playerId)));
                        } else {
                            valueRow.addElement(new ViewTableCell(highPlayer.name, 4, Integer.toString(highPlayer.playerId)));
                        }
                    }
                    if (detailLevel == 2) {
                        innerTable.addElement(linkRow);
                    }
                    innerTable.addElement(valueRow);
                    headerRow = new Vector();
                    headerRow.addElement(new ViewTableCell(Integer.toString(highPlayer.totalStats.flagCaptures), 1));
                    innerTable.addElement(headerRow);
                    rows.addElement(innerTable);
                }
                // playerCount is reassigned for each category from that category's own list.
                // Reusing the previous count would index past the end of a shorter list.
                playerCount = game.scoreboard.flagKillIds.size();
                highPlayer = game.playerArray[((Integer)game.scoreboard.flagKillIds.elementAt(0)).intValue()];
                mostCtfs = highPlayer.totalStats.flagKills;
                if (mostCtfs > 0) {
                    Vector innerTable = new Vector();
                    headerRow = new Vector();
                    headerRow.addElement(new ViewTableCell("Most Flag Kills", 3));
                    innerTable.addElement(headerRow);
                    Vector valueRow = new Vector();
                    Vector linkRow = new Vector();
                    for (int i = 0; i < playerCount; i++) {
                        highPlayer = game.playerArray[((Integer)game.scoreboard.flagKillIds.elementAt(i)).intValue()];
                        if (detailLevel == 2) {
                            if (highPlayer.lives != -1) {
                                String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                                linkRow.addElement(new ViewTableCell(Integer.toString(highPlayer.lives), 13, link));
                            } else if (highPlayer.active) {
                                linkRow.addElement(new ViewTableCell(" ", 5, null));
                            } else {
                                linkRow.addElement(new ViewTableCell(" ", 4, null));
                            }
                        }
                        if (highPlayer.active) {
                            valueRow.addElement(new ViewTableCell(highPlayer.name, 5, Integer.toString(highPlayer.playerId)));
                        } else {
                            valueRow.addElement(new ViewTableCell(highPlayer.name, 4, Integer.toString(highPlayer.playerId)));
                        }
                    }
                    if (detailLevel == 2) {
                        innerTable.addElement(linkRow);
                    }
                    innerTable.addElement(valueRow);
                    headerRow = new Vector();
                    headerRow.addElement(new ViewTableCell(Integer.toString(highPlayer.totalStats.flagKills), 1));
                    innerTable.addElement(headerRow);
                    rows.addElement(innerTable);
                }
                playerCount = game.scoreboard.flagAssistIds.size();
                highPlayer = game.playerArray[((Integer)game.scoreboard.flagAssistIds.elementAt(0)).intValue()];
                mostCtfs = highPlayer.totalStats.flagAssists;
                if (mostCtfs > 0) {
                    Vector innerTable = new Vector();
                    headerRow = new Vector();
                    headerRow.addElement(new ViewTableCell("Most Flag Assists", 3));
                    innerTable.addElement(headerRow);
                    Vector valueRow = new Vector();
                    Vector linkRow = new Vector();
                    for (int i = 0; i < playerCount; i++) {
                        highPlayer = game.playerArray[((Integer)game.scoreboard.flagAssistIds.elementAt(i)).intValue()];
                        if (detailLevel == 2) {
                            if (highPlayer.lives != -1) {
                                String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                                linkRow.addElement(new ViewTableCell(Integer.toString(highPlayer.lives), 13, link));
                            } else if (highPlayer.active) {
                                linkRow.addElement(new ViewTableCell(" ", 5, null));
                            } else {
                                linkRow.addElement(new ViewTableCell(" ", 4, null));
                            }
                        }
                        if (highPlayer.active) {
                            valueRow.addElement(new ViewTableCell(highPlayer.name, 5, Integer.toString(highPlayer.playerId)));
                        } else {
                            valueRow.addElement(new ViewTableCell(highPlayer.name, 4, Integer.toString(highPlayer.playerId)));
                        }
                    }
                    if (detailLevel == 2) {
                        innerTable.addElement(linkRow);
                    }
                    innerTable.addElement(valueRow);
                    headerRow = new Vector();
                    headerRow.addElement(new ViewTableCell(Integer.toString(highPlayer.totalStats.flagAssists), 1));
                    innerTable.addElement(headerRow);
                    rows.addElement(innerTable);
                }
                playerCount = game.scoreboard.flagSaveIds.size();
                highPlayer = game.playerArray[((Integer)game.scoreboard.flagSaveIds.elementAt(0)).intValue()];
                mostCtfs = highPlayer.totalStats.flagSaves;
                if (mostCtfs > 0) {
                    Vector innerTable = new Vector();
                    headerRow = new Vector();
                    headerRow.addElement(new ViewTableCell("Most Flag Saves", 3));
                    innerTable.addElement(headerRow);
                    Vector valueRow = new Vector();
                    Vector linkRow = new Vector();
                    for (int i = 0; i < playerCount; i++) {
                        highPlayer = game.playerArray[((Integer)game.scoreboard.flagSaveIds.elementAt(i)).intValue()];
                        if (detailLevel == 2) {
                            if (highPlayer.lives != -1) {
                                String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                                linkRow.addElement(new ViewTableCell(Integer.toString(highPlayer.lives), 13, link));
                            } else if (highPlayer.active) {
                                linkRow.addElement(new ViewTableCell(" ", 5, null));
                            } else {
                                linkRow.addElement(new ViewTableCell(" ", 4, null));
                            }
                        }
                        if (highPlayer.active) {
                            valueRow.addElement(new ViewTableCell(highPlayer.name, 5, Integer.toString(highPlayer.playerId)));
                        } else {
                            valueRow.addElement(new ViewTableCell(highPlayer.name, 4, Integer.toString(highPlayer.playerId)));
                        }
                    }
                    if (detailLevel == 2) {
                        innerTable.addElement(linkRow);
                    }
                    innerTable.addElement(valueRow);
                    headerRow = new Vector();
                    headerRow.addElement(new ViewTableCell(Integer.toString(highPlayer.totalStats.flagSaves), 1));
                    innerTable.addElement(headerRow);
                    rows.addElement(innerTable);
                }
                playerCount = game.scoreboard.flagPickupIds.size();
                highPlayer = game.playerArray[((Integer)game.scoreboard.flagPickupIds.elementAt(0)).intValue()];
                // Pickups are the sum of the two pickup counters, flagPickupsA and flagPickupsB.
                // The same sum is recomputed for the value cell below.
                mostCtfs = highPlayer.totalStats.flagPickupsA + highPlayer.totalStats.flagPickupsB;
                if (mostCtfs > 0) {
                    Vector innerTable = new Vector();
                    headerRow = new Vector();
                    headerRow.addElement(new ViewTableCell("Most Flag Pickups", 3));
                    innerTable.addElement(headerRow);
                    Vector valueRow = new Vector();
                    Vector linkRow = new Vector();
                    for (int i = 0; i < playerCount; i++) {
                        highPlayer = game.playerArray[((Integer)game.scoreboard.flagPickupIds.elementAt(i)).intValue()];
                        if (detailLevel == 2) {
                            if (highPlayer.lives != -1) {
                                String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                                linkRow.addElement(new ViewTableCell(Integer.toString(highPlayer.lives), 13, link));
                            } else if (highPlayer.active) {
                                linkRow.addElement(new ViewTableCell(" ", 5, null));
                            } else {
                                linkRow.addElement(new ViewTableCell(" ", 4, null));
                            }
                        }
                        if (highPlayer.active) {
                            valueRow.addElement(new ViewTableCell(highPlayer.name, 5, Integer.toString(highPlayer.playerId)));
                        } else {
                            valueRow.addElement(new ViewTableCell(highPlayer.name, 4, Integer.toString(highPlayer.playerId)));
                        }
                    }
                    if (detailLevel == 2) {
                        innerTable.addElement(linkRow);
                    }
                    innerTable.addElement(valueRow);
                    headerRow = new Vector();
                    // This must stay the same sum as the threshold above, or the shown value would
                    // not match the check that let the category in.
                    headerRow.addElement(new ViewTableCell(Integer.toString(highPlayer.totalStats.flagPickupsA + highPlayer.totalStats.flagPickupsB), 1));
                    innerTable.addElement(headerRow);
                    rows.addElement(innerTable);
                }
                playerCount = game.scoreboard.flagDropIds.size();
                highPlayer = game.playerArray[((Integer)game.scoreboard.flagDropIds.elementAt(0)).intValue()];
                mostCtfs = highPlayer.totalStats.flagDrops;
                if (mostCtfs > 0) {
                    Vector innerTable = new Vector();
                    headerRow = new Vector();
                    headerRow.addElement(new ViewTableCell("Most Flag Drops", 3));
                    innerTable.addElement(headerRow);
                    Vector valueRow = new Vector();
                    Vector linkRow = new Vector();
                    for (int i = 0; i < playerCount; i++) {
                        highPlayer = game.playerArray[((Integer)game.scoreboard.flagDropIds.elementAt(i)).intValue()];
                        if (detailLevel == 2) {
                            if (highPlayer.lives != -1) {
                                String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                                linkRow.addElement(new ViewTableCell(Integer.toString(highPlayer.lives), 13, link));
                            } else if (highPlayer.active) {
                                linkRow.addElement(new ViewTableCell(" ", 5, null));
                            } else {
                                linkRow.addElement(new ViewTableCell(" ", 4, null));
                            }
                        }
                        if (highPlayer.active) {
                            valueRow.addElement(new ViewTableCell(highPlayer.name, 5, Integer.toString(highPlayer.playerId)));
                        } else {
                            valueRow.addElement(new ViewTableCell(highPlayer.name, 4, Integer.toString(highPlayer.playerId)));
                        }
                    }
                    if (detailLevel == 2) {
                        innerTable.addElement(linkRow);
                    }
                    innerTable.addElement(valueRow);
                    headerRow = new Vector();
                    headerRow.addElement(new ViewTableCell(Integer.toString(highPlayer.totalStats.flagDrops), 1));
                    innerTable.addElement(headerRow);
                    rows.addElement(innerTable);
                }
            }
            // Most Frags, Most Kills and Highest Efficiency have no zero check and no elementAt(0)
            // lookup. They are always added, even when the leading value is 0.
            Vector innerTable = new Vector();
            headerRow = new Vector();
            headerRow.addElement(new ViewTableCell("Most Frags", 3));
            innerTable.addElement(headerRow);
            Vector valueRow = new Vector();
            Vector linkRow = new Vector();
            // If fragIds is empty, the loop adds no names, and the value cell reads whatever
            // player highPlayer last held.
            int playerCount = game.scoreboard.fragIds.size();
            for (int i = 0; i < playerCount; i++) {
                highPlayer = game.playerArray[((Integer)game.scoreboard.fragIds.elementAt(i)).intValue()];
                if (detailLevel == 2) {
                    if (highPlayer.lives != -1) {
                        String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                        linkRow.addElement(new ViewTableCell(Integer.toString(highPlayer.lives), 13, link));
                    } else if (highPlayer.active) {
                        linkRow.addElement(new ViewTableCell(" ", 5, null));
                    } else {
                        linkRow.addElement(new ViewTableCell(" ", 4, null));
                    }
                }
                if (highPlayer.active) {
                    valueRow.addElement(new ViewTableCell(highPlayer.name, 5, Integer.toString(highPlayer.playerId)));
                } else {
                    valueRow.addElement(new ViewTableCell(highPlayer.name, 4, Integer.toString(highPlayer.playerId)));
                }
            }
            if (detailLevel == 2) {
                innerTable.addElement(linkRow);
            }
            innerTable.addElement(valueRow);
            headerRow = new Vector();
            headerRow.addElement(new ViewTableCell(Integer.toString(highPlayer.totalStats.frags), 1));
            innerTable.addElement(headerRow);
            rows.addElement(innerTable);
            innerTable = new Vector();
            headerRow = new Vector();
            headerRow.addElement(new ViewTableCell("Most Kills", 3));
            innerTable.addElement(headerRow);
            valueRow = new Vector();
            linkRow = new Vector();
            playerCount = game.scoreboard.killIds.size();
            for (int i = 0; i < playerCount; i++) {
                highPlayer = game.playerArray[((Integer)game.scoreboard.killIds.elementAt(i)).intValue()];
                if (detailLevel == 2) {
                    if (highPlayer.lives != -1) {
                        String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                        linkRow.addElement(new ViewTableCell(Integer.toString(highPlayer.lives), 13, link));
                    } else if (highPlayer.active) {
                        linkRow.addElement(new ViewTableCell(" ", 5, null));
                    } else {
                        linkRow.addElement(new ViewTableCell(" ", 4, null));
                    }
                }
                if (highPlayer.active) {
                    valueRow.addElement(new ViewTableCell(highPlayer.name, 5, Integer.toString(highPlayer.playerId)));
                } else {
                    valueRow.addElement(new ViewTableCell(highPlayer.name, 4, Integer.toString(highPlayer.playerId)));
                }
            }
            if (detailLevel == 2) {
                innerTable.addElement(linkRow);
            }
            innerTable.addElement(valueRow);
            headerRow = new Vector();
            headerRow.addElement(new ViewTableCell(Integer.toString(highPlayer.totalStats.kills), 1));
            innerTable.addElement(headerRow);
            rows.addElement(innerTable);
            playerCount = game.scoreboard.deathIds.size();
            highPlayer = game.playerArray[((Integer)game.scoreboard.deathIds.elementAt(0)).intValue()];
            mostCtfs = highPlayer.totalStats.deaths;
            // Least Deaths is shown only when the first listed player has at least one death. A
            // game where the leader has 0 deaths gets no Least Deaths table.
            if (mostCtfs > 0) {
                innerTable = new Vector();
                headerRow = new Vector();
                headerRow.addElement(new ViewTableCell("Least Deaths", 3));
                innerTable.addElement(headerRow);
                valueRow = new Vector();
                linkRow = new Vector();
                for (int i = 0; i < playerCount; i++) {
                    highPlayer = game.playerArray[((Integer)game.scoreboard.deathIds.elementAt(i)).intValue()];
                    if (detailLevel == 2) {
                        if (highPlayer.lives != -1) {
                            String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                            linkRow.addElement(new ViewTableCell(Integer.toString(highPlayer.lives), 13, link));
                        } else if (highPlayer.active) {
                            linkRow.addElement(new ViewTableCell(" ", 5, null));
                        } else {
                            linkRow.addElement(new ViewTableCell(" ", 4, null));
                        }
                    }
                    if (highPlayer.active) {
                        valueRow.addElement(new ViewTableCell(highPlayer.name, 5, Integer.toString(highPlayer.playerId)));
                    } else {
                        valueRow.addElement(new ViewTableCell(highPlayer.name, 4, Integer.toString(highPlayer.playerId)));
                    }
                }
                if (detailLevel == 2) {
                    innerTable.addElement(linkRow);
                }
                innerTable.addElement(valueRow);
                headerRow = new Vector();
                headerRow.addElement(new ViewTableCell(Integer.toString(highPlayer.totalStats.deaths), 1));
                innerTable.addElement(headerRow);
                rows.addElement(innerTable);
            }
            playerCount = game.scoreboard.headShotIds.size();
            highPlayer = game.playerArray[((Integer)game.scoreboard.headShotIds.elementAt(0)).intValue()];
            mostCtfs = highPlayer.totalStats.headShots;
            if (mostCtfs > 0) {
                innerTable = new Vector();
                headerRow = new Vector();
                headerRow.addElement(new ViewTableCell("Most Head Shots", 3));
                innerTable.addElement(headerRow);
                valueRow = new Vector();
                linkRow = new Vector();
                for (int i = 0; i < playerCount; i++) {
                    highPlayer = game.playerArray[((Integer)game.scoreboard.headShotIds.elementAt(i)).intValue()];
                    if (detailLevel == 2) {
                        if (highPlayer.lives != -1) {
                            String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                            linkRow.addElement(new ViewTableCell(Integer.toString(highPlayer.lives), 13, link));
                        } else if (highPlayer.active) {
                            linkRow.addElement(new ViewTableCell(" ", 5, null));
                        } else {
                            linkRow.addElement(new ViewTableCell(" ", 4, null));
                        }
                    }
                    if (highPlayer.active) {
                        valueRow.addElement(new ViewTableCell(highPlayer.name, 5, Integer.toString(highPlayer.playerId)));
                    } else {
                        valueRow.addElement(new ViewTableCell(highPlayer.name, 4, Integer.toString(highPlayer.playerId)));
                    }
                }
                if (detailLevel == 2) {
                    innerTable.addElement(linkRow);
                }
                innerTable.addElement(valueRow);
                headerRow = new Vector();
                headerRow.addElement(new ViewTableCell(Integer.toString(highPlayer.totalStats.headShots), 1));
                innerTable.addElement(headerRow);
                rows.addElement(innerTable);
            }
            innerTable = new Vector();
            headerRow = new Vector();
            headerRow.addElement(new ViewTableCell("Highest Efficiency", 3));
            innerTable.addElement(headerRow);
            valueRow = new Vector();
            linkRow = new Vector();
            // Efficiency leaders come from efficiencyIds. The percentage below is recomputed from
            // the last listed player's totals rather than read from the scoreboard.
            playerCount = game.scoreboard.efficiencyIds.size();
            for (int i = 0; i < playerCount; i++) {
                highPlayer = game.playerArray[((Integer)game.scoreboard.efficiencyIds.elementAt(i)).intValue()];
                if (detailLevel == 2) {
                    if (highPlayer.lives != -1) {
                        String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                        linkRow.addElement(new ViewTableCell(Integer.toString(highPlayer.lives), 13, link));
                    } else if (highPlayer.active) {
                        linkRow.addElement(new ViewTableCell(" ", 5, null));
                    } else {
                        linkRow.addElement(new ViewTableCell(" ", 4, null));
                    }
                }
                if (highPlayer.active) {
                    valueRow.addElement(new ViewTableCell(highPlayer.name, 5, Integer.toString(highPlayer.playerId)));
                } else {
                    valueRow.addElement(new ViewTableCell(highPlayer.name, 4, Integer.toString(highPlayer.playerId)));
                }
            }
            if (detailLevel == 2) {
                innerTable.addElement(linkRow);
            }
            innerTable.addElement(valueRow);
            headerRow = new Vector();
            double ratio;
            // Efficiency: kills as a percentage of kills, deaths, suicides and team kills
            if (highPlayer.totalStats.kills > 0) {
                ratio = (100.0 * (double)highPlayer.totalStats.kills) / (double)(highPlayer.totalStats.kills + highPlayer.totalStats.deaths + highPlayer.totalStats.suicides + highPlayer.totalStats.teamKills);
            } else {
                ratio = 0.0;
            }
            // The output depends on numberFormat's digit settings. The "%" sign is appended after
            // formatting, so it is never affected by the format.
            String percent = new StringBuffer(String.valueOf(numberFormat.format(ratio))).append("%").toString();
            headerRow.addElement(new ViewTableCell(percent, 1));
            innerTable.addElement(headerRow);
            rows.addElement(innerTable);
            // The finished table is stored in captureTables, not in highs. Callers read the highs
            // table from that field. Any exception before this line skips the store, so
            // captureTables keeps whatever it held before.
            captureTables = rows;
            Debug.print("O GameTables.mHighs", 1);
            return;
        } catch (Exception ex) {
            // Every failure in the build lands here, including an empty id list hitting
            // elementAt(0) or a null player slot. It is only logged at level 0, and no partial
            // table is stored.
            Debug.print("Error in GameTables.mHighs: ".concat(String.valueOf((String)ex.toString())), 0);
        }
    }
}
