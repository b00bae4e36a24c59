package draririx.programs.ngStatsUT.tables;

import java.util.Vector;
import draririx.stats.Game;
import draririx.stats.PlayerStats2;
import draririx.debug.Debug;

// Builds the statistics tables for a game.
public class GameTables
{
	
	public	Game 	game;					//The game object that is used to create the tables
	public	Vector 	firstBloodTable,
					caseTable,				//The kills match-up table
					captureTables,
					deathRanks;
	public	Vector	deaths[],
					dropRanks[];
	
/**
Construct the Table of who killed who. For each pair of players <br>
  The kills of one player by another are stored and displayed <br>
  In a team game the players are ordered by team <br>
  Stores the table in <em> caseTable </em>

*/
private void 
	buildKillsMatchUp()
{
	try{
		Debug.print("I GameTables.mKillsMatchUp",1);
	
		int 
			pLen = game.teams.size();
		
		PlayerStats2[] sameTeam = new PlayerStats2[game.players.size()];
		// This holds each row's index in game.players, because victimKills is indexed in that
		// order, not in the sorted order.
		int[] 	iPlayers = new int[game.players.size()];
		
		// Players are regrouped in the order of game.teams, so each player's team must equal
		// exactly one team's units. Otherwise sameTeam is left with nulls or overruns, and the
		// catch below leaves caseTable unchanged.
		if( game.teamGame ){
			int ii = 0;		//indices in the sameTeam array, and iPlayers
			for( int i=0; i<pLen; i++){
				PlayerStats2 s = (PlayerStats2) game.teams.elementAt(i);
				for (int j=0; j<sameTeam.length; j++){
					PlayerStats2 t = (PlayerStats2) game.players.elementAt(j);
					if( t.team == s.units ){		//collect the players of this team
						sameTeam[ii] = t;
						iPlayers[ii] = j;
						ii++; 
					}
				}
			}
		}else{
			for( int i = 0; i < sameTeam.length; i++ ) {
				sameTeam[i] = (PlayerStats2) game.players.elementAt(i);
				iPlayers[i] = i;
			}
		}
		
		Vector t = new Vector();
		Vector r = new Vector();
		Vector b = new Vector();
		
		// In a team game the corner grows from 2 to 3 to cover the extra team colour row and
		// column.
		if( game.teamGame )
			b.addElement( new TableCell("", 3, 3, 3 ) );
		else
			b.addElement( new TableCell("", 3, 2, 2 ) );
		
		r.addElement( b );
		
		b = new Vector();
		b.addElement( new TableCell("Victim", 3, 1, sameTeam.length));
		r.addElement( b );
		
		t.addElement( r );
		
		r = new Vector();
		for (int i=0; i<sameTeam.length; i++){
			b = new Vector();
			if( sameTeam[i].active )
				b.addElement( new TableCell(sameTeam[i].playerName, 8, Integer.toString(iPlayers[i]) ) );
			else
				b.addElement( new TableCell(sameTeam[i].playerName, 7, Integer.toString(iPlayers[i]) ) );
			r.addElement( b );
		}
		t.addElement(r);
		
		//print team assignments
		if( game.teamGame ){
			r = new Vector();
			for (int i=0; i<sameTeam.length; i++){
				b = new Vector();
				int color = sameTeam[i].team + 20;
				b.addElement( new TableCell( "&nbsp;", color, 1, 1, 20 , 20 ) );
				r.addElement( b );
			}
			t.addElement(r);
		}		
		
		for (int i=0;i<sameTeam.length;i++)
		{
			r = new Vector();
			
			//the Killer label spans all rows
			if( i == 0 ){
				b = new Vector();
				b.addElement( new TableCell("Killer", 6, sameTeam.length, 1, 20, 0 ) );
				r.addElement( b );				
			}
			
			b = new Vector();
			if( sameTeam[i].active )
				b.addElement( new TableCell(sameTeam[i].playerName, 5, Integer.toString(iPlayers[i]) ) );
			else
				b.addElement( new TableCell(sameTeam[i].playerName, 4, Integer.toString(iPlayers[i]) ) );
			r.addElement( b );
		
			if( game.teamGame ){
				int color = sameTeam[i].team + 20;
				b = new Vector();
				b.addElement( new TableCell( "&nbsp;", color, 1, 1, 20 , 20 ) );
				r.addElement( b );
			}
		
			int len = sameTeam[i].totalStats.victimKills.size();
			for (int j=0; j<sameTeam.length; j++)
			{
				b = new Vector();
				if( j != i ){
					String s;
					// victimKills can be shorter than the player list, so missing entries show as
					// blank.
					if( iPlayers[j] < len )
						s = ((Integer) sameTeam[i].totalStats.victimKills.elementAt( iPlayers[j] )).toString();
					else
						s = "&nbsp;";
						
					if( s.equals("0") )
						s = "&nbsp;";
				
					//print internal cell
					b.addElement( new TableCell( s, 1, 1, 1, 20, 20 ) );
				}else{
					String s = Integer.toString(sameTeam[i].totalStats.suicides);
					if( s.equals("0") )
						s = "&nbsp;";
						
					//print diagonal
					b.addElement( new TableCell( s, 9, 1, 1, 20, 20 ) );
				}
    			r.addElement( b );
			}
			
			t.addElement(r);
		}
		
		// This is set only once the whole table is built, so a failure never leaves a partial
		// table.
		caseTable = t;
		Debug.print("O GameTables.mKillsMatchUp",1);
	}catch(Exception e){
		Debug.print("Error in GameTables.mKillsMatchUp: " + e.toString(), 0 );
	}
}
}
