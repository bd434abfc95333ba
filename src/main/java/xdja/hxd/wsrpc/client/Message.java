/*
 * Holds one message string and turns null, empty or the word "null" in any case into an empty
 * string on both set and get, using its own copies of isNull and nvl.
 */
package xdja.hxd.wsrpc.client;

public class Message
{
	public String getMessage()
	{
		return nvl(message, "");
	}

	public void setMessage(String val)
	{
		message = nvl(val, "");
	}

	public static boolean isNull(String val)
	{
		if(val == null || val.equals("") || val.compareToIgnoreCase("null")==0 ) return true;
		return false;
	}

	public static String nvl(String in_value, String out_value)
	{
		if (isNull(in_value))
			return out_value;
		else
			return in_value;
	}

	private String message = "";
}
