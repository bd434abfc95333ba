/*
 * Opens JDBC connections in several ways and reports each outcome through the public fields HasGet
 * and Error instead of throwing, so a caller checks HasGet after every call and reads Error for
 * the text. connectLocalDb takes its parameters from DbConnInfo.readxml and either looks up a JNDI
 * data source or connects with the Oracle driver, optionally reconnecting as a user returned by a
 * stored procedure. connectDbByJNDI looks up a name given by the caller, and the two
 * getConnectionByDbcp overloads build a DBCP pool from properties and take one connection from it.
 * Both fields are instance state that every call overwrites.
 */
package xdja.hxd.wsrpc.client;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import oracle.jdbc.driver.OracleDriver;
import oracle.jdbc.pool.OracleDataSource;

import org.apache.commons.dbcp.BasicDataSource;
import org.apache.commons.dbcp.BasicDataSourceFactory;

import xdja.hxd.logger.Log;

/*提供从配置中获取连接和按键值获取连接*/
public class DbConnectionByPool
{
	/**
	 * Result of the latest connect call; it starts true, so it reads as success before any call,
	 * and each failure path sets it false.
	 */
	public boolean HasGet = true;
	/**
	 * Text of the latest call's outcome; success paths also write here, so it is not set only on
	 * errors.
	 */
	public String  Error;

	/**
	 * Same text as the type names that getConnectionByDbcp compares case-insensitively.
	 */
	public static String DBMS_ORACLE = "oracle";
	public static String DBMS_MSSQLSERVER  = "sqlserver";
	public static String DBMS_MYSQL  = "mysql";

	public DbConnectionByPool()
	{
	}

	public Connection connectLocalDb()
	{
		Connection conn = null;
		DbConnInfo dbconninfo = new DbConnInfo();

		try
		{
			// Without readable parameters no connection is attempted and null is returned.
			if( !dbconninfo.readxml() )
			{
				HasGet = false;
				Error = "获取数据库连接参数错误:" + dbconninfo.geterror();
				return conn;
			}

			// A protocol of "jndi" in any letter case uses the data source named in the
			// configuration; every other value falls through to the direct Oracle JDBC path.
			if( dbconninfo.getprotocal().compareToIgnoreCase("jndi")== 0)
			{
				/*直接进行JNDI 数据源连接*/
				Context ctx = new InitialContext();
				DataSource ds = ( DataSource )ctx.lookup( dbconninfo.getdatasource() );
				conn = ds.getConnection();
				HasGet = true;
				Error = "connectDbByConnectionPool Successful!";
				return conn;
			}

//			进行jdbc连接方式
			Class.forName("oracle.jdbc.driver.OracleDriver");
			OracleDriver odrv =  new OracleDriver();
			OracleDataSource ds = new OracleDataSource();
			// Rejects a URL the Oracle driver does not handle before connecting, e.g. a
			// jdbc:mysql: URL returns null here with HasGet false.
			if (odrv.acceptsURL(dbconninfo.geturl()) != true)
			{
				Error = "进行jdbc连接参数的验证时错误，无效的url:"+dbconninfo.geturl();
				HasGet = false;
				return conn;
			}
			
			ds.setURL(dbconninfo.geturl());
			ds.setNetworkProtocol("TCP");
			ds.setUser(dbconninfo.getuser());
			ds.setPassword(dbconninfo.getpass());
			ds.setTNSEntryName("zzww");
			conn = DriverManager.getConnection(ds.getURL(), ds.getUser(), dbconninfo.getpass());
			HasGet = true;

			// When enabled, the first connection only serves to call p_get_pgm_user, which
			// supplies the account the caller actually gets.
			if( dbconninfo.switchuser() )
			{
				try	{
					// Parameter 1 is passed as an empty string; 2 and 3 return user and password,
					// 4 a numeric return code and 5 an error text.
					CallableStatement cstmt = conn.prepareCall ("{call p_get_pgm_user(?,?,?,?,?)}");
					cstmt.setString(1, "");
					cstmt.registerOutParameter(2, java.sql.Types.VARCHAR);
					cstmt.registerOutParameter(3, java.sql.Types.VARCHAR);
					cstmt.registerOutParameter(4, java.sql.Types.FLOAT);
					cstmt.registerOutParameter(5, java.sql.Types.VARCHAR);

					// Execute and retrieve the returned value of the procedure.
					cstmt.execute();
					String   ls_user       = cstmt.getString(2);
					String   ls_pass       = cstmt.getString(3);
					float   li_ret       = cstmt.getFloat(4);
					String   ls_error       = cstmt.getString(5);
					cstmt.close();
					// The first connection is committed and closed before a new one replaces it in
					// conn.
					conn.commit();
					conn.close();

					// Only a return code of 0 switches the user; any other code reports the
					// procedure's error text.
					if( li_ret == 0)
					{
						ds.setUser(ls_user);
						ds.setPassword(ls_pass);
						conn = DriverManager.getConnection(ds.getURL(), ds.getUser(), ls_pass);
					}
					else
					{
						Error = "connectDbByConnectionPool,用户切换时:" + ls_error;
						HasGet = false;
						return conn;
					}
				}
				catch (Exception e)
				{
					// Failures of the switch step carry their own prefix and do not reach the
					// outer handler.
					Error = "connectDbByConnectionPool,调用用户切换过程时:"+e.getMessage();
					HasGet = false;
					return conn;
				}
			}
		}
		catch(Exception e)
		{
			// Covers failures from reading parameters, the JNDI lookup, driver loading and the
			// first connection.
			Error = "connectDbByConnectionPool,ERROR:"+e.getMessage();
			e.printStackTrace();
			HasGet = false;
			return conn;
		}

		return conn;
	}

	/**
	 * Uses the default InitialContext; on failure the error is also logged and null is returned.
	 */
	public Connection connectDbByJNDI(String JndiName)
	{
		Connection conn = null;
		try
		{
			Context ctx = new InitialContext();
			DataSource ds =
					(DataSource)ctx.lookup( JndiName );
			conn = ds.getConnection();
			Error = "根据jndi名称（"+JndiName+"）获取数据库连接成功!";
			HasGet = true;
			
		}
		catch (Exception e)
		{
			Error = "根据jndi名称（"+JndiName+"）获取数据库连接失败:"+e.getMessage();
			Log.logError(Error, e);
			HasGet = false;
		}
		return conn;
	}
	
	/**
	 * 根据dbcp方式由配置参数获取数据库连接
	 * @param DBType
	 * @param DBName
	 * @param DBIp
	 * @param DBPort
	 * @param username
	 * @param password
	 * @return
	 */
	public Connection getConnectionByDbcp(String DBType, String DBName, String DBIp, String DBPort, String username, String password)
	{
		Connection conn = null;
		try
		{
			java.util.Properties p = new java.util.Properties();
			String driverClassName;
			String url;
			// Builds a driver URL from the parts, e.g. oracle with host dbhost, port 1521 and name
			// orcl gives jdbc:oracle:thin:@dbhost:1521:orcl; an unsupported type returns null, and
			// a null DBType throws inside the try and is reported by the catch.
			if(DBType.equalsIgnoreCase("oracle"))
			{
				driverClassName="oracle.jdbc.driver.OracleDriver";
				url = "jdbc:oracle:thin:@" + DBIp + ":" + DBPort + ":" + DBName;
			}
			else if(DBType.equalsIgnoreCase("sqlserver"))
			{
				driverClassName="net.sourceforge.jtds.jdbc.Driver";
				url = "jdbc:jtds:sqlserver://" + DBIp + ":" + DBPort + ";DatabaseName=" + DBName;
			}
			else if(DBType.equalsIgnoreCase("mysql"))
			{
				driverClassName="org.gjt.mm.mysql.Driver";
				url = "jdbc:mysql://" + DBIp + ":" + DBPort + "/" + DBName;
			}
			else
			{
				Error = "本系统只支持：oracal,sqlserver,mysql三种类型的数据库";
				HasGet = false;
				return null;
			}
			
			p.setProperty("driverClassName", driverClassName );
			p.setProperty("url",url);
			p.setProperty("username",username);
			p.setProperty("password",password);
			// Pool limits: at most 8 active and 2 idle connections, waiting up to 1000 ms for one,
			// and each connection is validated when borrowed.
			p.setProperty("maxActive","8");
			p.setProperty("maxIdle","2");
			p.setProperty("maxWait","1000");
			p.setProperty("removeAbandoned","false");
			p.setProperty("removeAbandonedTimeout","120");
			p.setProperty("testOnBorrow","true");
			p.setProperty("logAbandoned","true");
			
			BasicDataSource ds = (BasicDataSource)BasicDataSourceFactory.createDataSource(p);
			// The first physical connection is opened here, so wrong credentials or an unreachable
			// host surface as an exception caught below.
			conn = ds.getConnection();
			// 连接池不保留，关闭后连接随之释放
			ds.close();
			Error = "根据dbcp方式获取数据库"+DBIp+":"+DBPort+":"+DBName+"连接成功!";
			HasGet = true;
		}
		catch (Exception e)
		{
			Error = "根据dbcp方式获取数据库"+DBIp+":"+DBPort+":"+DBName+"）连接失败:"+e.getMessage();
			Log.logError(Error, e);
			HasGet = false;
		}
		return conn;
	}
	
	/**
	 * 根据dbcp方式由配置参数获取数据库连接
	 * @param driverClassName
	 * @param url
	 * @param username
	 * @param password
	 * @return
	 */
	public Connection getConnectionByDbcp(String driverClassName, String url, String username, String password)
	{
		Connection conn = null;
		try
		{
			java.util.Properties p = new java.util.Properties();
			// The caller supplies the driver class and URL directly, so no database type check is
			// made.
			p.setProperty("driverClassName", driverClassName );
			p.setProperty("url",url);
			p.setProperty("username",username);
			p.setProperty("password",password);
			// Same settings as the other overload except larger limits of 30 active and 10 idle.
			p.setProperty("maxActive","30");
			p.setProperty("maxIdle","10");
			p.setProperty("maxWait","1000");
			p.setProperty("removeAbandoned","false");
			p.setProperty("removeAbandonedTimeout","120");
			p.setProperty("testOnBorrow","true");
			p.setProperty("logAbandoned","true");
			
			BasicDataSource ds = (BasicDataSource)BasicDataSourceFactory.createDataSource(p);
			conn = ds.getConnection();
			// 连接池不保留，关闭后连接随之释放
			ds.close();
			Error = "根据dbcp方式获取数据库"+url+"连接成功!";
			HasGet = true;
	        
		}
		catch (Exception e)
		{
			Error = "根据dbcp方式获取数据库"+url+"连接失败:"+e.getMessage();
			HasGet = false;
			Log.logError(Error, e);
		}
		return conn;
	}
}
