/*
 * Prints elapsed wall-clock milliseconds to standard output, either as a global lap shared through
 * static fields or as a per-instance lap.
 */
package draririx.debug;

import java.text.NumberFormat;
import java.util.Date;

public class ElapsedTimer
{
    /**
     * Set when the class loads, so the first logGlobal call reports the time since the class was
     * loaded.
     */
    static long startTime = (new Date()).getTime();

	static long lastTime;
	static boolean disabled = false;

	static NumberFormat formatter = NumberFormat.getInstance();

	long lastLocalTime;

	public ElapsedTimer()
	{
		lastLocalTime = (new Date()).getTime();
	}
	
	public static void configureFormat()
	{
		// Fixes the integer part at six digits: 42 ms prints zero-padded, and 1234567 ms keeps
		// only its low six digits.
		formatter.setMinimumIntegerDigits(6);
		formatter.setMaximumIntegerDigits(6);
	}

    public static void logGlobal(String desc)
    {
		if(disabled) return;

        lastTime = (new Date()).getTime();

        System.out.println(formatter.format((lastTime - startTime)) + " ms " + desc);
        // Resetting here makes each global line show the gap since the previous logGlobal call,
        // not a running total.
        startTime = lastTime;
    }

	public void logLocal(String desc)
	{
		if(disabled) return;


		long localTime = (new Date()).getTime();

		System.out.println(formatter.format((localTime - lastLocalTime)) + " ms " + desc);

		lastLocalTime = localTime;
	}
}
