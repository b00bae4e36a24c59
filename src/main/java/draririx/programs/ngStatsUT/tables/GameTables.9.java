package draririx.programs.ngStatsUT.tables;

import java.text.NumberFormat;
import java.util.Vector;

import draririx.debug.ArraySorter;
import draririx.debug.Debug;
import draririx.stats.Game;
import draririx.stats.model.PlayerStats;
import draririx.stats.PlayerStats2;
import draririx.stats.UnrealSpecs;

/**
 * Builds per-player HTML table data for one game. Each table is a Vector whose first element is
 * the header row and whose later elements are data rows; every row is a Vector of cells, and every
 * cell is a Vector of TableCell objects.
 */
public class GameTables {

 public Game game;
 public Vector baseTable, activeTable, byteRows, pendingTable, nameTable;

 /**
  * Per-player tables, indexed like game.playerArray: deaths holds opponent tables, nameLists and
  * detailMatrix hold spree tables from activeEvents and pendingEvents, and captureRanks and
  * gotoMatrix hold item tables from the same two lists.
  */
 public Vector[] baseMatrix, deaths, nameLists, captureRanks,
                 intMatrix, dropRanks, detailMatrix, gotoMatrix;

 private NumberFormat numberFormat;

 private int detailLevel;
 private String gameCode;

 /**
  *   mPlayerPlayer Build tables of player vs. player
  */
 private void buildPlayerPlayerTables() {

  try {

  Debug.print("I GameTables.mPlayerPlayer",1);
  // Fills deaths[i] with player i's opponent table: one header plus rows that each carry two
  // opponents side by side.
  deaths = new Vector[game.playerArray.length];
  for(int i = 0; i < game.playerArray.length; i++) {
   Vector newEntry = new Vector(); //row
   Vector header = new Vector();

   // The header lists the column set twice because the merge below puts two opponents on each row.
   // Both halves must keep the same optional uid and team columns as the data rows, or the columns
   // shift.
   if (detailLevel == 2) {
    //ngsuid
    Vector newPlayerRow = new Vector();
    newPlayerRow.addElement(new TableCell("ngUID",
                            2));

    header.addElement(newPlayerRow);
   }
   //names
   Vector newPlayerRow = new Vector();
   // In team games each data row carries a name cell and a team-logo cell, so this header cell is
   // built with extra arguments there.
   if(game.teamGame){
    newPlayerRow.addElement(new TableCell("Opponent",
                            2,1,2));
   } else {
    newPlayerRow.addElement(new TableCell("Opponent",
                            2));
   }

   header.addElement(newPlayerRow);
   //kills
   newPlayerRow = new Vector();
   newPlayerRow.addElement(new TableCell("Kills",
                            2));

   header.addElement(newPlayerRow);
   //deaths
   newPlayerRow = new Vector();
   newPlayerRow.addElement(new TableCell("Deaths",
                            2));

   header.addElement(newPlayerRow);
   //efficiency
   newPlayerRow = new Vector();
   newPlayerRow.addElement(new TableCell("Efficiency",
                            2));

   header.addElement(newPlayerRow);

   //second column set of the header
   if (detailLevel == 2) {
    //ngsuid
    newPlayerRow = new Vector();
    newPlayerRow.addElement(new TableCell("ngUID",
                            2));

    header.addElement(newPlayerRow);
   }
   //names
   newPlayerRow = new Vector();
   if(game.teamGame){
    newPlayerRow.addElement(new TableCell("Opponent",
                            2,1,2));
   } else {
    newPlayerRow.addElement(new TableCell("Opponent",
                            2));
   }

   header.addElement(newPlayerRow);
   //kills
   newPlayerRow = new Vector();
   newPlayerRow.addElement(new TableCell("Kills",
                            2));

   header.addElement(newPlayerRow);
   //deaths
   newPlayerRow = new Vector();
   newPlayerRow.addElement(new TableCell("Deaths",
                            2));

   header.addElement(newPlayerRow);
   //efficiency
   newPlayerRow = new Vector();
   newPlayerRow.addElement(new TableCell("Efficiency",
                            2));

   header.addElement(newPlayerRow);

   newEntry.addElement(header);


   PlayerStats2 temp = game.playerArray[i];
   PlayerStats total = temp.totalStats;

   // Holds one standing per player slot, built from this player's total stats and the opponent
   // index j.
   ScoreStanding[] sortScore = new ScoreStanding[game.playerArray.length];
   for(int j=0; j<sortScore.length; j++) {
    sortScore[j]= new ScoreStanding(total,j);
   }
   // The sort bounds are inclusive, and sortScore[0] is passed as the comparison object. This
   // needs at least one player, which always holds inside this loop.
   ScoreStanding[] srt = (ScoreStanding[])ArraySorter.sort(sortScore,
                                                   0,sortScore.length - 1,
                                                   sortScore[0]);

   //list sorted opponents that have kills or deaths

   Vector oppsList = new Vector();

   for(int z=0; z < srt.length; z++) {
    // Opponents with neither kills nor deaths against this player get no row.
    if((srt[z].kills != 0) || (srt[z].deaths != 0)) {
     Vector curRow = new Vector();
     PlayerStats2 opp = game.playerArray[srt[z].opponentIndex];

     if (detailLevel == 2) {
      //ngsuid
      Vector playerEntry = new Vector();
      // A uid of -1 means there is no uid, so only known uids get a Display link built with
      // gameCode.
      if (opp.uid != -1) {
       String look = (new StringBuffer("/fcgi-bin/Display?gt=UT&gm="))
                     .append(gameCode).append("&uid=")
                     .append(opp.uid).append("&page=m&view=p")
                     .toString();
       playerEntry.addElement(new TableCell(Integer.toString(opp.uid),13,look));
      }
      else if (opp.flagged) {
       playerEntry.addElement(new TableCell("N/A",5,null));
      }
      else {
       playerEntry.addElement(new TableCell("N/A",4,null));
      }
      curRow.addElement(playerEntry);
     }

     //player names
     Vector pname = new Vector();
     if(opp.flagged) {
      pname.addElement(new TableCell(opp.playerName, 5,
                                     Integer.toString(opp.playerId)));
     } else {
      pname.addElement(new TableCell(opp.playerName, 4,
                                     Integer.toString(opp.playerId)));
     }
     curRow.addElement(pname);


     //team entry if needed
     if(game.teamGame){
      Vector teamLogo = new Vector();
      // The style number is derived from the team index, so team 1 gives 21.
      teamLogo.addElement(new TableCell("&nbsp;",opp.team+20,1,1,10,0));
      curRow.addElement(teamLogo);
     }

     //kills
     Vector killc = new Vector();
     killc.addElement(new TableCell(String.valueOf(srt[z].kills),
                                    1));
     curRow.addElement(killc);

     //deaths
     Vector deathc = new Vector();
     deathc.addElement(new TableCell(String.valueOf(srt[z].deaths),
                             1));
     curRow.addElement(deathc);

     //efficiency
     Vector ef = new Vector();
     // The efficiency value is formatted as it stands and a "%" is appended; no scaling happens
     // here.
     ef.addElement(new TableCell((numberFormat.format(srt[z].efficiency))+"%",
                      1));
     curRow.addElement(ef);

     //add current player to opps list
     oppsList.addElement(curRow);
    } //end ok to add opp
   } //end build rows list


   //pad to an even number of rows
   if ((oppsList.size() % 2) == 1) {
    //blank cell
    Vector ocurr = new Vector();
    // The blank row copies the data-row layout: a name cell, a uid cell when detailLevel is 2, a
    // team cell in team games, and three numeric cells. The same cell Vector instance is reused
    // for every blank slot.
    Vector blankcell = new Vector();
    blankcell.addElement(new TableCell("&nbsp;",3));
    ocurr.addElement(blankcell);
    if (detailLevel == 2) {
     ocurr.addElement(blankcell);
    }
    if (game.teamGame) {
     ocurr.addElement(blankcell);
    }
    //kills, deaths, efficiency
    Vector bc = new Vector();
    bc.addElement(new TableCell("&nbsp;",1));
    ocurr.addElement(bc);
    ocurr.addElement(bc);
    ocurr.addElement(bc);
    oppsList.addElement(ocurr);

   }

   // The first half fills the left column set and the second half fills the right. Five opponents
   // are padded to six, so prow is 3 and row 0 pairs opponents 0 and 3. The sorted order therefore
   // reads down the left side, then down the right.
   int prow = oppsList.size() / 2;
   for(int g=0; g < prow; g++) {

    Vector rowa = (Vector)oppsList.elementAt(g);
    Vector rowb = (Vector)oppsList.elementAt(g+prow);
    //add rowb to rowa
    for(int e=0; e < rowb.size(); e++) {
     // Appends to rowa in place, so after merging, the entries in oppsList are the combined rows.
     rowa.addElement(rowb.elementAt(e));
    }
    newEntry.addElement(rowa);
   }//end row merge loop

   // If an exception occurs, it is only logged, and deaths keeps null for this player and all
   // later ones.
   deaths[i] = newEntry;
  }

  Debug.print("O GameTables.mPlayerPlayer",1);

  } catch (Exception e) {
   Debug.print("Error in GameTables.mPlayerPlayer: "+e.toString(),0);
  }

 }// end player player builder

 /**
  *  mPlayerSpree Build tables for player spree events
  */
 private void buildPlayerSpreeTables()
 {

  PlayerStats activeEvent;
  String weaponName = null, gunName = null;
  try {
   Debug.print("I GameTables.mPlayerSpree",1);
   // nameLists[e] lists player e's spree events from activeEvents.
   nameLists = new Vector[game.playerArray.length];

   for(int e=0; e < game.playerArray.length; e++) {
    Vector newPlayerTable = new Vector();
    Vector header = new Vector();
    Vector newRow = new Vector();
    newRow.addElement(new TableCell("Spree Type",2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Start Time", 2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Time in Spree", 2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Kills During Spree", 2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Reason Spree Stopped", 2));
    header.addElement(newRow);

    newPlayerTable.addElement(header);

    // Only events that multiKillIndex recognizes go here. The item tables use the opposite test on
    // the same list, so each event lands in exactly one of the two.
    for(int i=0; i < game.playerArray[e].activeEvents.size(); i++) {
     activeEvent = (PlayerStats)game.playerArray[e].activeEvents.elementAt(i);

     //only add events names that we want
     if(UnrealSpecs.multiKillIndex(activeEvent.name) >= 0) {
      Vector newPlayerRow = new Vector();

      newRow = new Vector();
      newRow.addElement(new TableCell(activeEvent.name,3));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      // The start time is relative to game start: a baseline of 130 with gameStartTime 100 shows
      // 30.
      newRow.addElement(new TableCell(numberFormat.format(activeEvent.baseline - game.gameStartTime),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      // netScore fills the "Time in Spree" column and hits fills "Kills During Spree", so cell
      // order must follow the header order.
      newRow.addElement(new TableCell(numberFormat.format(activeEvent.netScore),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      newRow.addElement(new TableCell(Integer.toString(activeEvent.hits),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      // The reason text is chosen from lastEvent. Any other value leaves this cell Vector empty,
      // but it is still added so the row keeps five cells.
      if(activeEvent.lastEvent.equals("Suicide")) {
       for(int j=0; j < activeEvent.suicidesByClass.length; j++) {
        if(activeEvent.suicidesByClass[j] > 0){
         weaponName = UnrealSpecs.weaponNamesEn[j];
         break;
        }
       }

       // When any pickupCounts entry is positive, its deathTypeNames entry replaces the weapon
       // name found just above.
       for(int k = 0; k < activeEvent.pickupCounts.length; k++) {
        if(activeEvent.pickupCounts[k] > 0) {
         weaponName = UnrealSpecs.deathTypeNames[k];
         break;
        }
       }
       newRow.addElement(new TableCell(new StringBuffer("Suicide by ")
                                .append(weaponName).toString(),1));

      } else if(activeEvent.lastEvent.equals("Killed")) {
       for(int j=0; j < activeEvent.killsBySource.length; j++) {
        if(activeEvent.killsBySource[j] > 0){
         weaponName = UnrealSpecs.weaponNamesEn[j];
         break;
        }
       }

       // teamKillCounts positions are used as playerArray indices, and the first positive count
       // names the killer.
       for(int k=0; k < activeEvent.teamKillCounts.size(); k++) {
        if(((Integer)activeEvent.teamKillCounts.elementAt(k)).intValue() > 0) {
         gunName = game.playerArray[k].playerName;
         break;
        }
       }
       newRow.addElement(new TableCell(new StringBuffer("Killed by ")
                                 .append(gunName).append(" with a ")
                                 .append(weaponName)
                                 .toString(),1));
      } else if(activeEvent.lastEvent.equals("GameEnd")) {
       newRow.addElement(new TableCell("Game Ended",1));
      } else if(activeEvent.lastEvent.equals("Disconnected")) {
       newRow.addElement(new TableCell("Disconnected",1));
      } else if(activeEvent.lastEvent.equals("Deactivated")) {
       newRow.addElement(new TableCell("Deactivated",1));
      }
      newPlayerRow.addElement(newRow);


      newPlayerTable.addElement(newPlayerRow);

     } //end multikill check
    } //end multikill loop
    nameLists[e] = newPlayerTable;
   } //end player table building loop

   Debug.print("O GameTables.mPlayerSpree",1);

  } catch (Exception e) {
   // If an exception occurs, it is only logged, and nameLists keeps null for the current player
   // and all later ones.
   Debug.print("Error in GameTables.mPlayerSpree: "+e.toString(),0);
  }

 }

 /**
  *  mPlayerSpreeB Build tables for player spree events
  */
 private void buildPlayerSpreeBTables()
 {

  PlayerStats activeEvent;
  String weaponName = null, gunName = null;
  try {
   Debug.print("I GameTables.mPlayerSpreeB",1);
   // Same layout as the active spree tables, built from pendingEvents into detailMatrix.
   detailMatrix = new Vector[game.playerArray.length];

   for(int e=0; e < game.playerArray.length; e++) {
    Vector newPlayerTable = new Vector();
    Vector header = new Vector();
    Vector newRow = new Vector();
    newRow.addElement(new TableCell("Spree Type",2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Start Time", 2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Time in Spree", 2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Kills During Spree", 2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Reason Spree Stopped", 2));
    header.addElement(newRow);

    newPlayerTable.addElement(header);

    // Only pendingEvents that multiKillIndex recognizes are listed here.
    for(int i=0; i < game.playerArray[e].pendingEvents.size(); i++) {
     activeEvent = (PlayerStats)game.playerArray[e].pendingEvents.elementAt(i);

     //only add events names that we want
     if(UnrealSpecs.multiKillIndex(activeEvent.name) >= 0) {
      Vector newPlayerRow = new Vector();

      newRow = new Vector();
      newRow.addElement(new TableCell(activeEvent.name,3));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      newRow.addElement(new TableCell(numberFormat.format(activeEvent.baseline - game.gameStartTime),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      newRow.addElement(new TableCell(numberFormat.format(activeEvent.netScore),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      newRow.addElement(new TableCell(Integer.toString(activeEvent.hits),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      // Same reason rules as the active spree table: the deathTypeNames match wins for suicides,
      // and for kills the teamKillCounts position selects the killer.
      if(activeEvent.lastEvent.equals("Suicide")) {
       for(int j=0; j < activeEvent.suicidesByClass.length; j++) {
        if(activeEvent.suicidesByClass[j] > 0){
         weaponName = UnrealSpecs.weaponNamesEn[j];
         break;
        }
       }

       for(int k = 0; k < activeEvent.pickupCounts.length; k++) {
        if(activeEvent.pickupCounts[k] > 0) {
         weaponName = UnrealSpecs.deathTypeNames[k];
         break;
        }
       }
       newRow.addElement(new TableCell(new StringBuffer("Suicide by ")
                                .append(weaponName).toString(),1));

      } else if(activeEvent.lastEvent.equals("Killed")) {
       for(int j=0; j < activeEvent.killsBySource.length; j++) {
        if(activeEvent.killsBySource[j] > 0){
         weaponName = UnrealSpecs.weaponNamesEn[j];
         break;
        }
       }

       for(int k=0; k < activeEvent.teamKillCounts.size(); k++) {
        if(((Integer)activeEvent.teamKillCounts.elementAt(k)).intValue() > 0) {
         gunName = game.playerArray[k].playerName;
         break;
        }
       }
       newRow.addElement(new TableCell(new StringBuffer("Killed by ")
                                 .append(gunName).append(" with a ")
                                 .append(weaponName)
                                 .toString(),1));
      } else if(activeEvent.lastEvent.equals("GameEnd")) {
       newRow.addElement(new TableCell("Game Ended",1));
      } else if(activeEvent.lastEvent.equals("Disconnected")) {
       newRow.addElement(new TableCell("Disconnected",1));
      } else if(activeEvent.lastEvent.equals("Deactivated")) {
       newRow.addElement(new TableCell("Deactivated",1));
      }
      newPlayerRow.addElement(newRow);


      newPlayerTable.addElement(newPlayerRow);

     }
    } //end multikill loop
    detailMatrix[e] = newPlayerTable;
   } //end player table building loop
   Debug.print("O GameTables.mPlayerSpreeB",1);

  } catch (Exception e) {
   // If an exception occurs, it is only logged, and detailMatrix keeps null for the current player
   // and all later ones.
   Debug.print("Error in GameTables.mPlayerSpreeB: "+e.toString(),0);
  }

 }

 /**
  * mPlayerPickup Build player pickup tables
  */
 private void buildPlayerPickupTables()
 {

  PlayerStats activeEvent;
  String weaponName = null, gunName = null;
  try {

  Debug.print("I GameTables.mPlayerPickup",1);
  // captureRanks[e] lists player e's non-multikill events from activeEvents, with the same five
  // columns as the spree tables.
  captureRanks = new Vector[game.playerArray.length];

  for(int e=0; e < game.playerArray.length; e++) {
   Vector newPlayerTable = new Vector();
   Vector header = new Vector();

   Vector newRow = new Vector();
   newRow.addElement(new TableCell("Item Type",2));
   header.addElement(newRow);

   newRow = new Vector();
   newRow.addElement(new TableCell("Start Time", 2));
   header.addElement(newRow);

   newRow = new Vector();
   newRow.addElement(new TableCell("Time Using Item", 2));
   header.addElement(newRow);

   newRow = new Vector();
   newRow.addElement(new TableCell("Kills During Use", 2));
   header.addElement(newRow);

   newRow = new Vector();
   newRow.addElement(new TableCell("Reason Item Stopped", 2));
   header.addElement(newRow);

   newPlayerTable.addElement(header);

   // Only events that multiKillIndex rejects go here, which complements the spree table built from
   // the same list.
   for(int i=0; i < game.playerArray[e].activeEvents.size(); i++) {
    activeEvent = (PlayerStats)game.playerArray[e].activeEvents.elementAt(i);

                //only add events that are not multikills
     if(UnrealSpecs.multiKillIndex(activeEvent.name) < 0) {
      Vector newPlayerRow = new Vector();

      newRow = new Vector();
      newRow.addElement(new TableCell(activeEvent.name,3));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      newRow.addElement(new TableCell(numberFormat.format(activeEvent.baseline - game.gameStartTime),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      // As in the spree tables, netScore fills the time column and hits fills the kills column.
      newRow.addElement(new TableCell(numberFormat.format(activeEvent.netScore),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      newRow.addElement(new TableCell(Integer.toString(activeEvent.hits),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      // Same reason rules as the spree tables, including the empty cell for an unrecognized
      // lastEvent.
      if(activeEvent.lastEvent.equals("Suicide")) {
       for(int j=0; j < activeEvent.suicidesByClass.length; j++) {
        if(activeEvent.suicidesByClass[j] > 0){
         weaponName = UnrealSpecs.weaponNamesEn[j];
         break;
        }
       }

       for(int k = 0; k < activeEvent.pickupCounts.length; k++) {
        if(activeEvent.pickupCounts[k] > 0) {
         weaponName = UnrealSpecs.deathTypeNames[k];
         break;
        }
       }
       newRow.addElement(new TableCell(new StringBuffer("Suicide by ")
                                .append(weaponName).toString(),1));

      } else if(activeEvent.lastEvent.equals("Killed")) {
       for(int j=0; j < activeEvent.killsBySource.length; j++) {
        if(activeEvent.killsBySource[j] > 0){
         weaponName = UnrealSpecs.weaponNamesEn[j];
         break;
        }
       }

       for(int k=0; k < activeEvent.teamKillCounts.size(); k++) {
        if(((Integer)activeEvent.teamKillCounts.elementAt(k)).intValue() > 0) {
         gunName = game.playerArray[k].playerName;
         break;
        }
       }
       newRow.addElement(new TableCell(new StringBuffer("Killed by ")
                                 .append(gunName).append(" with a ")
                                 .append(weaponName)
                                 .toString(),1));
      } else if(activeEvent.lastEvent.equals("GameEnd")) {
       newRow.addElement(new TableCell("Game Ended",1));
      } else if(activeEvent.lastEvent.equals("Disconnected")) {
       newRow.addElement(new TableCell("Disconnected",1));
      } else if(activeEvent.lastEvent.equals("Deactivated")) {
       newRow.addElement(new TableCell("Deactivated",1));
      }
      newPlayerRow.addElement(newRow);


      newPlayerTable.addElement(newPlayerRow);

     }
   } //end event loop
   captureRanks[e] = newPlayerTable;
  } //end player table building loop

  Debug.print("O GameTables.mPlayerPickup",1);

  } catch (Exception e) {
   // If an exception occurs, it is only logged, and captureRanks keeps null for the current player
   // and all later ones.
   Debug.print("Error in GameTables.mPlayerPickup: "+e.toString(),0);
  }

 }

 /**
  * mPlayerPickupB Build player pickup tables
  */
 private void buildPlayerPickupBTables()
 {

  PlayerStats activeEvent;
  String weaponName = null, gunName = null;
  try {
   Debug.print("I GameTables.mPlayerPickupB",1);
   // gotoMatrix[e] lists player e's non-multikill events from pendingEvents.
   gotoMatrix = new Vector[game.playerArray.length];

   for(int e=0; e < game.playerArray.length; e++) {
    Vector newPlayerTable = new Vector();
    Vector header = new Vector();

    Vector newRow = new Vector();
    newRow.addElement(new TableCell("Item Type",2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Start Time", 2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Time Using Item", 2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Kills During Use", 2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Reason Item Stopped", 2));
    header.addElement(newRow);

    newPlayerTable.addElement(header);

    // Only pendingEvents that multiKillIndex rejects are listed here.
    for(int i=0; i < game.playerArray[e].pendingEvents.size(); i++) {
     activeEvent = (PlayerStats)game.playerArray[e].pendingEvents.elementAt(i);

     //only add events that are not multikills
     if(UnrealSpecs.multiKillIndex(activeEvent.name) < 0) {
      Vector newPlayerRow = new Vector();

      newRow = new Vector();
      newRow.addElement(new TableCell(activeEvent.name,3));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      newRow.addElement(new TableCell(numberFormat.format(activeEvent.baseline - game.gameStartTime),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      newRow.addElement(new TableCell(numberFormat.format(activeEvent.netScore),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      newRow.addElement(new TableCell(Integer.toString(activeEvent.hits),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      // Same reason rules as the other event tables.
      if(activeEvent.lastEvent.equals("Suicide")) {
       for(int j=0; j < activeEvent.suicidesByClass.length; j++) {
        if(activeEvent.suicidesByClass[j] > 0){
         weaponName = UnrealSpecs.weaponNamesEn[j];
         break;
        }
       }

       for(int k = 0; k < activeEvent.pickupCounts.length; k++) {
        if(activeEvent.pickupCounts[k] > 0) {
         weaponName = UnrealSpecs.deathTypeNames[k];
         break;
        }
       }
       newRow.addElement(new TableCell(new StringBuffer("Suicide by ")
                                .append(weaponName).toString(),1));

      } else if(activeEvent.lastEvent.equals("Killed")) {
       for(int j=0; j < activeEvent.killsBySource.length; j++) {
        if(activeEvent.killsBySource[j] > 0){
         weaponName = UnrealSpecs.weaponNamesEn[j];
         break;
        }
       }

       for(int k=0; k < activeEvent.teamKillCounts.size(); k++) {
        if(((Integer)activeEvent.teamKillCounts.elementAt(k)).intValue() > 0) {
         gunName = game.playerArray[k].playerName;
         break;
        }
       }
       newRow.addElement(new TableCell(new StringBuffer("Killed by ")
                                 .append(gunName).append(" with a ")
                                 .append(weaponName)
                                 .toString(),1));
      } else if(activeEvent.lastEvent.equals("GameEnd")) {
       newRow.addElement(new TableCell("Game Ended",1));
      } else if(activeEvent.lastEvent.equals("Disconnected")) {
       newRow.addElement(new TableCell("Disconnected",1));
      } else if(activeEvent.lastEvent.equals("Deactivated")) {
       newRow.addElement(new TableCell("Deactivated",1));
      }
      newPlayerRow.addElement(newRow);


      newPlayerTable.addElement(newPlayerRow);

     }
    } //end event loop
    gotoMatrix[e] = newPlayerTable;
   } //end player table building loop
   Debug.print("O GameTables.mPlayerPickupB",1);
  } catch (Exception e) {
   // If an exception occurs, it is only logged, and gotoMatrix keeps null for the current player
   // and all later ones.
   Debug.print("Error in GameTables.mPlayerPickupB: "+e.toString(),0);
  }

 }


}
