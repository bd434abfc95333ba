/*
 * Loads the local database connection settings through readxml, from the file named by the
 * hxd.dbconninfo property or else the classpath resource. Each setting is the trimmed text of the
 * first matching element anywhere under the root. The getters return "" until a successful read;
 * on failure readxml returns false and geterror holds the reason.
 */
package xdja.hxd.wsrpc.client;

import java.io.FileInputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/*本地数据库连接参数，读自类路径下的dbconninfo.xml，或系统属性hxd.dbconninfo指定的文件*/
public class DbConnInfo
{
	private String protocal = "";
	private String datasource = "";
	private String url = "";
	private String user = "";
	private String pass = "";
	private boolean switchuser = false;
	private String error = "";

	public boolean readxml()
	{
		String ls_file = System.getProperty("hxd.dbconninfo");
		InputStream in = null;
		try
		{
			if(Functions.isNull(ls_file))
				in = DbConnInfo.class.getResourceAsStream("/dbconninfo.xml");
			else
				in = new FileInputStream(ls_file);
			// getResourceAsStream returns null when the resource is missing, whereas
			// FileInputStream throws, which the catch turns into an error message.
			if(in == null)
			{
				error = "数据库连接配置文件dbconninfo.xml不存在";
				return false;
			}
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			protocal = text(root, "protocal");
			datasource = text(root, "datasource");
			url = text(root, "url");
			user = text(root, "user");
			pass = text(root, "pass");
			// Only the text "true", in any case, turns switching on; a missing element reads as ""
			// and so gives false.
			switchuser = text(root, "switchuser").compareToIgnoreCase("true") == 0;
			return true;
		}
		catch(Exception e)
		{
			error = "读取数据库连接配置文件时出错:" + e.getMessage();
			return false;
		}
		finally
		{
			// Closing in finally releases the stream after a parse error too; a failure while
			// closing is ignored.
			try
			{
				if(in != null)
					in.close();
			}
			catch(Exception e)
			{
			}
		}
	}

	private String text(Element root, String name)
	{
		NodeList nl = root.getElementsByTagName(name);
		// getElementsByTagName searches all descendants in document order, so a nested element of
		// the same name can be picked up.
		return nl.getLength() > 0 ? nl.item(0).getTextContent().trim() : "";
	}

	public String geterror()
	{
		return error;
	}

	public String getprotocal()
	{
		return protocal;
	}

	public String getdatasource()
	{
		return datasource;
	}

	public String geturl()
	{
		return url;
	}

	public String getuser()
	{
		return user;
	}

	public String getpass()
	{
		return pass;
	}

	public boolean switchuser()
	{
		return switchuser;
	}
}
