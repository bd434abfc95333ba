/*
 * JUnit tests for DataSourceMap against configuration tables seeded by DbTestBase, which already
 * hold local object ryxx (columns xm and csrq), outside object o1 and datasource ds1. Each test
 * adds rows with row or object, then builds a fresh DataSourceMap and checks local structure
 * lookup and XML, the choice among bound outside objects, datasource loading, column mapping
 * including "a+b" outside columns, error messages, and DbVaildTest.
 */
package xdja.hxd.wsrpc.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DataSourceMapTest extends DbTestBase
{
	@Test
	public void describeLocalTables() throws Exception
	{
		DataSourceMap dsm = new DataSourceMap();
		// The no-argument form fills the SysdataStruct array, whose first entry is the seeded
		// ryxx.
		assertTrue(dsm.GetSysdataStruct());
		assertEquals("ryxx", dsm.SysdataStruct[0].getName());
		// Looking up "CSRQ" finds csrq because Table.getColumn ignores case.
		assertEquals("date", dsm.SysdataStruct[0].getColumn("CSRQ").getType());

		dsm = new DataSourceMap();
		assertTrue(dsm.GetSysdataStruct("u"));
		// The XML puts each element on its own line, so the name and type of a column are
		// separated by a single "\n".
		assertTrue(dsm.SysdataStructXml.contains("<Name>csrq</Name>\n<Type>date</Type>"));

		dsm = new DataSourceMap();
		// The table filter "RYXX" matches ryxx ignoring case, so the XML lists exactly one table
		// with its two columns.
		assertTrue(dsm.GetSysdataStruct("u", "RYXX"));
		assertTrue(dsm.SysdataStructXml.startsWith("<Tables Count=\"1\">\n<Table Num=\"0\">\n<Name>ryxx</Name>"));
		assertTrue(dsm.SysdataStructXml.contains("<Columns Count=\"2\">"));

		Table t = new Table();
		assertTrue(new DataSourceMap().getLocalOjbectById("ryxx", t));
		assertEquals("人员信息", t.getComment());
		assertEquals("yyyy-MM-dd HH:mm:ss", t.getColumn("csrq").getFormat());
		// t is reused, and an object with a null comment and no column rows must still load.
		row("t_sysdata_struct", "ajxx", null);
		assertTrue(new DataSourceMap().getLocalOjbectById("ajxx", t));
	}

	@Test
	public void chooseOutsideObjectAndLoadDatasources() throws Exception
	{
		// o2 and o3 join the seeded o1, and the mapping rows below bind all three to ryxx.
		object("o2", "t_ry2", "0", "0", "0", null);
		object("o3", "t_ry3", "2", "0", "1", null);
		row("t_outside_datastruct_column", "o2", "name", null, null, null, null, null, null, null, null);
		row("t_outside_datastruct_column", "o3", "name", null, null, null, null, null, null, null, null);
		row("t_datasource_map", "ryxx", "o2", "xm", "name");
		row("t_datasource_map", "ryxx", "o3", "xm", "name");

		DataSourceMap dsm = new DataSourceMap();
		assertTrue(dsm.GetOusideObject("RYXX"));
		// outsideobject (lower-case o) keeps every bound candidate, disabled ones included, while
		// outsideObject holds only the chosen one.
		assertEquals(3, dsm.outsideobject.length);
		// o2 has the lowest priority but is disabled.
		assertEquals("o1", dsm.outsideObject.getId());
		// Loading datasources for all candidates gives three entries, with the seeded ds1 last
		// before any sorting.
		assertTrue(dsm.GetDatasource());
		assertEquals(3, dsm.outsidedatasource.length);
		assertEquals("ds1", dsm.outsidedatasource[2].Id);
		// Sorting puts o2, the lowest priority, first and o3 last, leaving o1 in the middle.
		dsm.sortOutsideObjects();
		assertEquals("o2", dsm.outsideobject[0].getId());
		assertEquals("o3", dsm.outsideobject[2].getId());

		dsm = new DataSourceMap();
		// Given a local id, only the chosen object's datasource is loaded, and it also becomes
		// outsideDatasource.
		assertTrue(dsm.GetDatasource("ryxx"));
		assertEquals(1, dsm.outsidedatasource.length);
		assertEquals("jdbc:oracle:thin:@localhost:1521:rk", dsm.outsideDatasource.Url);

		// o4 has the lowest priority but grants nothing (enable 00).
		object("o4", "t_ry4", "0", "0", "00", null);
		row("t_outside_datastruct_column", "o4", "name", null, null, null, null, null, null, null, null);
		row("t_datasource_map", "ryxx", "o4", "xm", "name");
		dsm = new DataSourceMap();
		assertTrue(dsm.GetOusideObject("ryxx"));
		assertEquals("o1", dsm.outsideObject.getId());
	}

	@Test
	public void localObjectErrors() throws Exception
	{
		DataSourceMap dsm = new DataSourceMap();
		// An unknown local id fails with a "does not exist" message.
		assertFalse(dsm.getLocalOjbectById("none", new Table()));
		assertTrue(dsm.GetError().contains("不存在"));
		assertFalse(new DataSourceMap().GetMap("none"));

		// A local object with no mapping rows makes GetMap fail with a "not bound to an outside
		// data object" message.
		row("t_sysdata_struct", "ajxx", "案件信息");
		dsm = new DataSourceMap();
		assertFalse(dsm.GetMap("ajxx"));
		assertTrue(dsm.GetError(), dsm.GetError().contains("未绑定外部数据对象"));

		// o2 is bound to ajxx but disabled, so choosing an outside object fails with a "but not
		// enabled" message.
		object("o2", "t_aj", "1", "0", "0", null);
		row("t_outside_datastruct_column", "o2", "ajbh", null, null, null, null, null, null, null, null);
		row("t_datasource_map", "ajxx", "o2", "ajbh", "ajbh");
		dsm = new DataSourceMap();
		assertFalse(dsm.GetOusideObject("ajxx"));
		assertTrue(dsm.GetError(), dsm.GetError().contains("但是未启用"));
	}

	@Test
	public void mapColumns() throws Exception
	{
		DataSourceMap dsm = new DataSourceMap();
		// Both seeded columns must be bound, xm to name and csrq to birth, and the chosen
		// datasource is ds1.
		assertTrue(dsm.GetMap("ryxx"));
		assertEquals(2, dsm.columnMap.length);
		for (ColumnMap cm : dsm.columnMap)
		{
			assertTrue(cm.Binded);
			assertEquals(cm.LocalColumn.getName().equals("xm") ? "name" : "birth", cm.OutsideColumn.getName());
		}
		assertEquals("ds1", dsm.outsideDatasource.Id);

		dsm = new DataSourceMap();
		// The flag overloads, with and without an explicit outside id, must still yield both
		// mappings and keep the given object.
		assertTrue(dsm.GetMap("ryxx", true, false, true, false));
		assertEquals(2, dsm.columnMap.length);
		dsm = new DataSourceMap();
		assertTrue(dsm.GetMap("ryxx", "o1", true, true, true, true));
		assertEquals("o1", dsm.outsideObject.getId());
	}

	@Test
	public void objectWithEmptyPriorityIsChosen() throws Exception
	{
		row("t_sysdata_struct", "ajxx", "案件信息");
		row("t_sysdata_struct_column", "ajxx", "ajbh", "varchar2(32)", "案件编号", null);
		row("t_outside_datasource", "ds2", "案件库", "u", "p", "jdbc:oracle:thin:@localhost:1521:aj", "0", "0", "0", null);
		// o2's priority is null, yet it is the only object bound to ajxx, so it must still be
		// chosen.
		row("t_outside_datastruct", "o2", "t_aj", null, "0", "ds2", "o2名称", null, null, null, "1", null);
		row("t_outside_datastruct_column", "o2", "bh", null, null, null, null, null, null, null, null);
		row("t_datasource_map", "ajxx", "o2", "ajbh", "bh");
		DataSourceMap dsm = new DataSourceMap();
		assertTrue(dsm.GetError(), dsm.GetMap("ajxx"));
		assertEquals("o2", dsm.outsideObject.getId());
		assertEquals("bh", dsm.columnMap[0].OutsideColumn.getName());

		dsm = new DataSourceMap();
		// The same instance is reused, so mapping ajxx after ryxx must replace the outside object,
		// column map and datasource rather than keep o1 and ds1.
		assertTrue(dsm.GetMap("ryxx"));
		assertTrue(dsm.GetError(), dsm.GetMap("ajxx"));
		assertEquals("o2", dsm.outsideObject.getId());
		assertEquals("bh", dsm.columnMap[0].OutsideColumn.getName());
		assertEquals("ds2", dsm.outsideDatasource.Id);
	}

	@Test
	public void mapWithGivenOrUnboundOutsideId() throws Exception
	{
		// o3 has the lowest priority and may only select (enable 2).
		object("o3", "t_ry3", "0", "0", "2", null);
		row("t_outside_datastruct_column", "o3", "xm3", null, null, null, null, null, null, null, null);
		row("t_datasource_map", "ryxx", "o3", "xm", "xm3");

		DataSourceMap dsm = new DataSourceMap();
		// The given outside id matches ignoring case, so "O1" selects o1.
		assertTrue(dsm.GetMap("ryxx", "O1"));
		assertEquals("o1", dsm.outsideObject.getId());
		assertEquals(2, dsm.columnMap.length);

		dsm = new DataSourceMap();
		// An id that is not bound falls back to the normal choice, here the lowest-priority o3,
		// whose only mapping is xm to xm3.
		assertTrue(dsm.GetMap("ryxx", "unbound"));
		assertEquals("o3", dsm.outsideObject.getId());
		assertEquals("xm3", dsm.columnMap[0].OutsideColumn.getName());

		dsm = new DataSourceMap();
		assertTrue(dsm.GetMap("ryxx", "unbound", true, false, false, false));
		assertEquals("o3", dsm.outsideObject.getId());
		dsm = new DataSourceMap();
		// With the second flag set, the choice skips the select-only o3 and takes o1; naming o3
		// explicitly with that flag fails with a "has no write function" message.
		assertTrue(dsm.GetMap("ryxx", "unbound", false, true, false, false));
		assertEquals("o1", dsm.outsideObject.getId());
		dsm = new DataSourceMap();
		assertFalse(dsm.GetMap("ryxx", "o3", false, true, false, false));
		assertTrue(dsm.GetError(), dsm.GetError().endsWith("绑定的外部数据对象：o3没有写入、功能"));
	}

	@Test
	public void outsideColumnOfSeveralParts() throws Exception
	{
		row("t_sysdata_struct_column", "ryxx", "xx", "varchar2(64)", "信息", null);
		// Maps the new local column xx to two outside columns joined by '+'.
		row("t_datasource_map", "ryxx", "o1", "xx", "name+birth");
		DataSourceMap dsm = new DataSourceMap();
		assertTrue(dsm.GetMap("ryxx"));
		// The test accepts xx either first or last in columnMap, so it does not depend on the
		// order of the map entries.
		ColumnMap cm = dsm.columnMap[0].LocalColumn.getName().equals("xx") ? dsm.columnMap[0] : dsm.columnMap[2];
		assertTrue(cm.Binded);
		// The parts keep their order, name then birth, and each resolves to the full outside
		// column definition, so birth carries the date type.
		assertEquals("birth", cm.OutsideColumns[1].getName());
		assertTrue(cm.OutsideColumns[1].isType("3"));

		// A part that names no outside column fails the whole mapping with an error naming that
		// part.
		row("t_datasource_map", "ryxx", "o1", "xx", "nope+name");
		dsm = new DataSourceMap();
		assertFalse(dsm.GetMap("ryxx"));
		assertTrue(dsm.GetError(), dsm.GetError().contains("中的字段nope没有配置信息"));
	}

	@Test
	public void validateConfigurationDatabase() throws Exception
	{
		DataSourceMap dsm = new DataSourceMap();
		assertTrue(dsm.DbVaildTest());
		// DbVaildTest closes its connection ocn when done, yet the same instance can still map
		// ryxx afterwards.
		assertTrue(dsm.ocn.isClosed());
		assertTrue(dsm.GetError(), dsm.GetMap("ryxx"));

		// Dropping a configuration table through the base class's connection makes the check fail
		// with an error naming that table.
		con.createStatement().execute("drop table t_sysdata_struct");
		dsm = new DataSourceMap();
		assertFalse(dsm.DbVaildTest());
		assertTrue(dsm.GetError().contains("t_sysdata_struct时出现数据库错误"));
	}
}
