package xdja.hxd.wsrpc.client;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Scanner;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;

/**
 * Loads schema.sql into the jdbc/hxd stand-in before each test and inserts rows with parameters.
 * The base configuration: local table ryxx (xm, csrq date) bound to the enabled Oracle outside
 * object o1 (t_ry: name, birth date) of data source ds1.
 */
public abstract class DbTestBase
{
	protected Connection con;

	@Before
	public void loadSchema() throws Exception
	{
		con = ((DataSource) new InitialContext().lookup("jdbc/hxd")).getConnection();
		Statement st = con.createStatement();
		// Empties the database first, so rows that one test adds never reach the next.
		st.execute("drop all objects");
		try (InputStream in = getClass().getResourceAsStream("/schema.sql"); Scanner sc = new Scanner(in, StandardCharsets.UTF_8.name()))
		{
			// The "\A" delimiter reads the whole file as one token. Splitting on ';' means no
			// statement may hold a ';' inside a literal. The blank piece after the last ';' is
			// skipped.
			for (String sql : sc.useDelimiter("\\A").next().split(";"))
			{
				if (sql.trim().length() > 0)
					st.execute(sql);
			}
		}
		st.close();
		row("t_sysdata_struct", "ryxx", "人员信息");
		row("t_sysdata_struct_column", "ryxx", "xm", "varchar2(32)", "姓名", null);
		row("t_sysdata_struct_column", "ryxx", "csrq", "date", "出生日期", "yyyy-mm-dd hh24:mi:ss");
		row("t_outside_datasource", "ds1", "人口库", "u", "p", "jdbc:oracle:thin:@localhost:1521:rk", "0", "0", "0", null);
		// o1: priority 1, type 0, enable 1, department 41.
		object("o1", "t_ry", "1", "0", "1", "41");
		row("t_outside_datastruct_column", "o1", "name", "varchar2(32)", "姓名", null, null, null, null, null, null);
		row("t_outside_datastruct_column", "o1", "birth", "date", "出生日期", null, null, null, null, null, null);
		row("t_datasource_map", "ryxx", "o1", "xm", "name");
		row("t_datasource_map", "ryxx", "o1", "csrq", "birth");
	}

	@After
	public void closeConnection() throws Exception
	{
		con.close();
	}

	/** The open sessions of the configuration database stand-in, to see a connection released. */
	protected int sessions() throws Exception
	{
		ResultSet rs = con.createStatement().executeQuery("select count(*) from information_schema.sessions");
		rs.next();
		return rs.getInt(1);
	}

	protected void row(String table, Object... values) throws Exception
	{
		// No column list, so values must follow the table's column order. At least one value is
		// needed, because the first placeholder is always written.
		StringBuilder sql = new StringBuilder("insert into " + table + " values(?");
		for (int i = 1; i < values.length; i++)
			sql.append(",?");
		try (PreparedStatement ps = con.prepareStatement(sql.append(")").toString()))
		{
			for (int i = 0; i < values.length; i++)
				ps.setObject(i + 1, values[i]);
			ps.executeUpdate();
		}
	}

	/** An outside object of data source ds1. */
	protected void object(String id, String dataobject, String priority, String type, String enable, String deptno) throws Exception
	{
		// The data source is always ds1, and the name is the id followed by 名称.
		row("t_outside_datastruct", id, dataobject, priority, type, "ds1", id + "名称", null, null, null, enable, deptno);
	}
}
