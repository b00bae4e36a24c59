package draririx.debug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

public class Debug
{
	/**
	 * A message prints only when its level is at most this value. At 0, only level-0 messages
	 * appear.
	 */
	private static int level = 0;
	/**
	 * 0 is stdout, 1 is file, 2 is both, 3 is none.
	 */
	private static int mode = 0;
	private static FileOutputStream out = null;
	private static PrintWriter pw = null;



	/**
	 * Set the debug level, higher value outputs larger amounts of data.
	 *
	 * @param l The debug leve to set.
	 */
	public static void setLevel(int l)
	{
		// Negative values are ignored, and the previous level stays.
		if(l >= 0)
		{
			level = l;
		}
	}


	/**
	 *
	 * set the tyoe of debugging to be used
     *
     *	@param m - one of StdOut, File, Both or None
     *	@param filename - if writing to a file, directory to write ngStatsDebug.txt into.
	 *
	 */
	public static void setType(String m, String filename)
	{
		try
		{
			// An unrecognised name changes neither the mode nor the streams. A null name throws,
			// and the catch then drops both streams without closing them.
			if(m.equalsIgnoreCase("StdOut"))
			{
				mode = 0;
				Debug.close();
			}
	    	else if(m.equalsIgnoreCase("File"))
			{
				mode = 1;
				// If a file is already open, open() keeps it, even when a different directory is
				// given.
				Debug.open(filename);
			}
    		else if(m.equalsIgnoreCase("Both"))
			{
				mode = 2;
				Debug.open(filename);
			}
        	else if(m.equalsIgnoreCase("None"))
			{
				mode = 3;
				Debug.close();
			}
		}
		catch(Exception e)
		{
			System.out.println("Debug.setType : " + e);
			pw = null;
			out = null;
		}
	}
	

	/**
	 *
	 * prints data to the current debug output if the level is not higher than the 
	 * debug level set.
	 *
	 * @param s The string to print.
	 * @param l The level it should print at.
	 *
	 */
	public static void print(String s, int l)
	{
		try
		{
			//see if we are disabled
			if(Debug.mode == 3) return;


			// A message above the level is dropped in every mode.
			if( (Debug.mode == 0) && (l <= Debug.level) )
			{
				System.out.println(s);
			}
			else if( (Debug.mode == 1) && (l <= Debug.level) )
			{
				// With no writer open, file output is silently discarded.
				if(Debug.pw != null)
				{
					Debug.pw.println(s);
				}
			}
			else if( (Debug.mode == 2) && (l <= Debug.level) )
			{
				System.out.println(s);
				if(Debug.pw != null)
				{
					Debug.pw.println(s);
				}
			}
		}
		catch(Exception e)
		{
			System.out.println("Debug.print : " + e);
		}
	}


	
	public static void open(String filename)
	{
		try
		{
			// Streams are created only when missing, so repeated calls reuse the current file.
			if(Debug.out == null)
			{
				File f = new File(filename);
				// fall back to the working directory when the given directory does not exist;
				// the log file is started over once it grows past about 1 MB
				if(!f.exists())
				{
					File g = new File("./ngStatsDebug.txt");
					// Past 1,000,000 bytes the file is truncated and started over. Otherwise new
					// lines are appended.
					if((g.exists()) && (g.length() > 1000000L))
					{
						Debug.out = new FileOutputStream("./ngStatsDebug.txt", false);
					}
					else
					{
						Debug.out = new FileOutputStream("./ngStatsDebug.txt", true);
					}
				}
				else
				{
					String realFile = filename + "/ngStatsDebug.txt";
					File logFile = new File(realFile);
					if((logFile.exists()) && (logFile.length() > 1000000L) )
					{
						Debug.out = new FileOutputStream(realFile, false);
					}
					else
					{
						Debug.out = new FileOutputStream(realFile, true);
					}
				}
			}
			if(Debug.pw == null)
			{
				// Autoflush on println, so each line reaches the file without an explicit flush.
				Debug.pw = new PrintWriter(Debug.out, true);
			}
		}
		catch(Exception e)
		{
			System.out.println("Debug.open : " + e);
			Debug.out = null;
			Debug.pw = null;
		}
	}

	
	public static void close()
	{
		try 
		{
			if(Debug.pw != null)
			{
				Debug.pw.close();
			}
		}
		catch(Exception e)
		{
			System.out.println("Debug.close : " + e);
		}
		// Cleared even if closing failed, so the next open() builds fresh streams.
		Debug.out = null;
		Debug.pw = null;
	}
}
