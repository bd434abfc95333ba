/*
 * Runs the whole flow end to end: starts the web service endpoint, builds the configuration tables
 * in the local database from the /schema.sql resource, and seeds local object ryxx, outside object
 * o1 with datasource ds1, and two column mappings. It then reads this back through DataSourceMap,
 * printing the local structure XML, the column mapping and the translated condition, and calls
 * connect, query and close on the service port. Seeding must finish before any DataSourceMap call,
 * and the endpoint stays up until the port calls are done.
 */
package xdja.hxd.wsrpc.example;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Scanner;

import javax.xml.ws.Endpoint;

import xdja.hxd.wsrpc.client.DataSourceMap;
import xdja.hxd.wsrpc.client.DbConnectionByPool;
import xdja.hxd.wsrpc.client.Functions;
import xdja.hxd.wsrpc.stub.WsrpcServer;
import xdja.hxd.wsrpc.wsrpcclient.Wsrpc;
import xdja.hxd.wsrpc.wsrpcclient.WsrpcService;

/*示例：在替身上建立配置库，取本地表结构、字段映射、翻译条件，并调用DataWebservice*/
public class Example
{
	/**
	 * Builds an insert with no column list and one placeholder per value (three values give
	 * values(?,?,?)), so values must follow the table's column order and match its column count;
	 * each value is bound as a string.
	 */
	private static void insert(Connection conn, String table, String... values) throws Exception
	{
		String ls_sql = "insert into " + table + " values(?";
		for(int i = 1; i < values.length; i++)
			ls_sql += ",?";
		PreparedStatement ps = conn.prepareStatement(ls_sql + ")");
		for(int i = 0; i < values.length; i++)
			ps.setString(i + 1, values[i]);
		ps.executeUpdate();
		ps.close();
	}

	public static void main(String[] args) throws Exception
	{
		// The first argument, if given, replaces the sample condition for both the local
		// translation and the service query.
		String condition = args.length > 0 ? args[0] : "xm = '张三' and csrq > '20200101'";
		Endpoint endpoint = WsrpcServer.start(WsrpcServer.ADDRESS);

		DbConnectionByPool pool = new DbConnectionByPool();
		Connection conn = pool.connectLocalDb();
		if(conn == null)
			throw new IllegalStateException(pool.Error);
		Statement stmt = conn.createStatement();
		// The \\A delimiter matches only at the start of input, so next() returns the whole
		// script, which is then cut at every ';'; blank pieces such as the text after the last ';'
		// are skipped.
		InputStream in = Example.class.getResourceAsStream("/schema.sql");
		for(String ls_sql : new Scanner(in, "UTF-8").useDelimiter("\\A").next().split(";"))
		{
			if(ls_sql.trim().length() > 0)
				stmt.execute(ls_sql);
		}
		stmt.close();
		insert(conn, "t_sysdata_struct", "ryxx", "人员信息");
		insert(conn, "t_sysdata_struct_column", "ryxx", "xm", "varchar2(32)", "姓名", null);
		insert(conn, "t_sysdata_struct_column", "ryxx", "csrq", "date", "出生日期", "yyyy-mm-dd");
		insert(conn, "t_outside_datastruct", "o1", "t_ry", "1", "0", "ds1", "人口信息", null, null, null, "1", null);
		insert(conn, "t_outside_datastruct_column", "o1", "name", "varchar2(32)", "姓名", null, null, null, null, null, null);
		insert(conn, "t_outside_datastruct_column", "o1", "birth", "date", "出生日期", null, null, null, null, null, null);
		insert(conn, "t_outside_datasource", "ds1", "人口库", "rk", "rk", "jdbc:oracle:thin:@localhost:1521:rk", "0", "0", "0", null);
		insert(conn, "t_datasource_map", "ryxx", "o1", "xm", "name");
		insert(conn, "t_datasource_map", "ryxx", "o1", "csrq", "birth");
		conn.close();

		DataSourceMap dsm = new DataSourceMap();
		dsm.GetSysdataStruct("u1", "*");
		System.out.println("== 本地数据对象 ==");
		System.out.println(dsm.SysdataStructXml);

		dsm = new DataSourceMap();
		if(!dsm.GetMap("ryxx"))
			throw new IllegalStateException(dsm.GetError());
		System.out.println("== 字段映射 ryxx -> " + dsm.outsideObject.getDataObject() + " ==");
		for(int i = 0; i < dsm.columnMap.length; i++)
			System.out.println(dsm.columnMap[i].LocalColumn.getName() + " -> " + dsm.columnMap[i].OutsideColumn.getName());

		System.out.println("== 条件翻译 ==");
		System.out.println(condition);
		System.out.println("-> " + Functions.translateCondition(condition, dsm));
		dsm.FreeConnection();

		System.out.println("== DataWebservice ==");
		Wsrpc port = new WsrpcService().getWsrpcPort();
		System.out.println(port.connect("<user>u1</user>"));
		System.out.println(port.query("u1", "1", "0", "ryxx", "xm,csrq", condition, "1", "10"));
		System.out.println(port.close("<user>u1</user>"));
		endpoint.stop();
	}
}
