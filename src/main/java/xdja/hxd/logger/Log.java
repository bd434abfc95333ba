/*
 * Static wrappers over the java.util.logging logger "xdja.hxd": debug output goes to FINE,
 * warnings to WARNING, and errors to SEVERE, optionally with the exception's stack trace or a
 * Message's text.
 */
package xdja.hxd.logger;

import java.util.logging.Level;
import java.util.logging.Logger;

import xdja.hxd.wsrpc.client.Message;

/*日志输出，基于java.util.logging*/
public class Log
{
	private static final Logger logger = Logger.getLogger("xdja.hxd");

	public static void logDebug(String msg)
	{
		logger.fine(msg);
	}

	public static void logDebug(int msg)
	{
		logger.fine(String.valueOf(msg));
	}

	public static void logWarn(String msg)
	{
		logger.warning(msg);
	}

	public static void logError(String msg)
	{
		logger.severe(msg);
	}

	public static void logError(String msg, Exception e)
	{
		logger.log(Level.SEVERE, msg, e);
	}

	public static void logError(Message msg)
	{
		logger.severe(msg.getMessage());
	}
}
