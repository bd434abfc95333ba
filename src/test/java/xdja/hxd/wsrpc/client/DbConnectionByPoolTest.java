/*
 * Tests the ways DbConnectionByPool opens a connection to the configuration database that the base
 * class loads: the shipped local settings, a JNDI name, and both forms of getConnectionByDbcp. A
 * call that succeeds is checked by counting the rows of t_sysdata_struct. A call that fails is
 * checked by a null connection, HasGet false and the text of Error.
 */
package xdja.hxd.wsrpc.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

public class DbConnectionByPoolTest extends DbTestBase
{
	/**
	 * Returns the row count of t_sysdata_struct. The base setup inserts exactly one row (ryxx), so
	 * a count of 1 proves the connection reaches the freshly loaded database.
	 */
	private static int count(Connection c) throws Exception
	{
		ResultSet rs = c.createStatement().executeQuery("select count(*) from t_sysdata_struct");
		rs.next();
		return rs.getInt(1);
	}

	@Test
	public void connectLocalDbThroughShippedSettings() throws Exception
	{
		DbConnectionByPool pool = new DbConnectionByPool();
		Connection c = pool.connectLocalDb();
		assertTrue(pool.HasGet);
		assertTrue(count(c) == 1);
		c.close();
	}

	/**
	 * Points hxd.dbconninfo at a temp file holding the given settings, or at a path with no file
	 * when settings is null, and asserts that connectLocalDb then fails. The property is cleared
	 * in finally, so later tests read the shipped settings again even if an assert fails.
	 */
	private static DbConnectionByPool connectWith(String settings) throws Exception
	{
		File f = File.createTempFile("dbconninfo", ".xml");
		f.deleteOnExit();
		// Deleting the file just created leaves a path that names no file, which is the
		// missing-settings case.
		if (settings == null)
			f.delete();
		else
			Files.write(f.toPath(), settings.getBytes(StandardCharsets.UTF_8));
		System.setProperty("hxd.dbconninfo", f.getPath());
		try
		{
			DbConnectionByPool pool = new DbConnectionByPool();
			assertNull(pool.connectLocalDb());
			assertFalse(pool.HasGet);
			return pool;
		}
		finally
		{
			System.clearProperty("hxd.dbconninfo");
		}
	}

	@Test
	public void connectLocalDbErrors() throws Exception
	{
		// A missing file and unclosed XML both give the parameter error, while well-formed jdbc
		// settings with an in-memory h2 url reach the url check and fail there with exactly this
		// message.
		assertTrue(connectWith(null).Error.startsWith("获取数据库连接参数错误"));
		assertTrue(connectWith("<dbconninfo>").Error.startsWith("获取数据库连接参数错误"));
		String jdbc = "<dbconninfo><protocal>jdbc</protocal><url>jdbc:h2:mem:hxd</url></dbconninfo>";
		assertEquals("进行jdbc连接参数的验证时错误，无效的url:jdbc:h2:mem:hxd", connectWith(jdbc).Error);
	}

	@Test
	public void connectByJndiName() throws Exception
	{
		DbConnectionByPool pool = new DbConnectionByPool();
		Connection c = pool.connectDbByJNDI("jdbc/hxd");
		assertTrue(pool.HasGet);
		assertTrue(count(c) == 1);
		c.close();
		// The same pool is reused, so HasGet and Error show only the outcome of the latest call.
		assertNull(pool.connectDbByJNDI("jdbc/none"));
		assertFalse(pool.HasGet);
		assertTrue(pool.Error.contains("获取数据库连接失败"));
	}

	@Test
	public void connectByDbcp() throws Exception
	{
		DbConnectionByPool pool = new DbConnectionByPool();
		// Sessions are counted before the connection is opened, so the equal count after close
		// shows the connection did not stay open.
		int sessions = sessions();
		Connection c = pool.getConnectionByDbcp("org.h2.Driver", "jdbc:h2:mem:hxd;MODE=Oracle;DB_CLOSE_DELAY=-1", "sa", "");
		assertNotNull(c);
		assertTrue(count(c) == 1);
		c.close();
		// The pool is not kept: the connection is released when closed.
		assertEquals(sessions, sessions());
	}

	@Test
	public void connectByDbcpDatabaseType() throws Exception
	{
		DbConnectionByPool pool = new DbConnectionByPool();
		// The mysql driver that the code names loads; nothing listens on the port, so only the connection fails.
		assertNull(pool.getConnectionByDbcp("mysql", "hxd", "localhost", "1", "u", "p"));
		assertFalse(pool.HasGet);
		assertTrue(pool.Error, pool.Error.contains("连接失败") && !pool.Error.contains("driver class"));
		// db2 is refused by the supported-types message rather than by a failed connection.
		assertNull(pool.getConnectionByDbcp("db2", "hxd", "localhost", "1", "u", "p"));
		assertTrue(pool.Error.startsWith("本系统只支持"));
	}
}
