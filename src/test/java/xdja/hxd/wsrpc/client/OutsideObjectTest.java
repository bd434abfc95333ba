/*
 * Tests OutsideObject and the outside-object part of DataSourceMap against the rows of the base
 * setup: loading by an id in any letter case, column lookup, column values and their order after
 * sorting, virtual objects built from other objects, enable codes and department prefixes.
 * virtualObject is also called by FunctionsTest, so it adds its rows through whichever DbTestBase
 * it is given.
 */
package xdja.hxd.wsrpc.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OutsideObjectTest extends DbTestBase
{
	/** Virtual object v1 over o1 (t_ry) and o6 (t_dz), joined by t_dz.rid = t_ry.name and filtered by t_dz.zt = '1'. */
	static void virtualObject(DbTestBase t) throws Exception
	{
		// o6 is a plain object (type 0 like o1) with three columns, and v1 is added with type 1,
		// which isVirtualObject reports as virtual.
		t.object("o6", "t_dz", "1", "0", "1", null);
		for (String c : new String[] {"rid", "dz", "zt"})
			t.row("t_outside_datastruct_column", "o6", c, null, null, null, null, null, null, null, null);
		t.object("v1", "v_rydz", "1", "1", "1", null);
		// Each v1 column names its source object; rid also holds o1.name and zt the literal '1',
		// which FunctionsTest sees as the join and the filter.
		t.row("t_outside_datastruct_column", "v1", "name", null, null, null, "o1", null, null, null, null);
		t.row("t_outside_datastruct_column", "v1", "birth", "date", null, null, "o1", null, null, null, null);
		t.row("t_outside_datastruct_column", "v1", "rid", null, null, null, "o6", null, "o1.name", null, null);
		t.row("t_outside_datastruct_column", "v1", "zt", null, null, null, "o6", null, "'1'", null, null);
	}

	@Test
	public void loadOutsideObjectById() throws Exception
	{
		DataSourceMap dsm = new DataSourceMap();
		assertTrue(dsm.GetOusideObjectByOutsideObjectId("O1"));
		assertEquals("t_ry", dsm.outsideObject.getDataObject());
		assertEquals("0", dsm.outsideDatasource.Dbms_type);

		OutsideObject o = new OutsideObject();
		o.setId("o1");
		assertTrue(o.init());
		assertEquals(2, o.getColumns().length);
		assertEquals("ds1", o.getDataSource().Id);
		// getColumn ignores case and accepts an object-qualified name, and the full name uses the
		// table name t_ry rather than the id.
		assertEquals("t_ry.birth", o.getColumn("BIRTH").getFullName());
		assertTrue(o.isonecolumn("O1.name") && !o.isonecolumn("o6.name"));
		assertEquals("birth", o.getColumn("o1.birth").getName());

		o = new OutsideObject();
		assertTrue(o.getOutsideObjectById("o1", con, new Message()));
		assertEquals("41", o.getDeptNo());
		o.setColumnValue("NAME", "张三");
		o.setColumnValue("birth", "2020");
		// The indexes asserted after each sortColumn call fix the column order that each form
		// produces, and an index past the end returns an empty string.
		o.sortColumn();
		assertEquals("2020", o.getColumnValue(0));
		assertEquals("张三", o.getColumnValue(2, true));
		o.sortColumn(true);
		assertEquals("张三", o.getColumnValue("name"));
		assertEquals("张三", o.getColumnValue(0));
		assertEquals("", o.getColumnValue(5));

		o = new OutsideObject();
		o.setId("o1");
		// getColumns with a connection and getColumns without one both load the two o1 columns,
		// and an unknown id makes both the load and the DataSourceMap lookup return false.
		assertEquals(2, o.getColumns(con).length);
		o = new OutsideObject();
		o.setId("O1");
		assertEquals("birth", o.getColumns()[1].getName());
		o = new OutsideObject();
		o.setId("none");
		assertFalse(o.getColumns(con, new Message()));
		assertFalse(new DataSourceMap().GetOusideObjectByOutsideObjectId("none"));
	}

	@Test
	public void virtualObjectLoadsItsFromObjects() throws Exception
	{
		virtualObject(this);
		DataSourceMap dsm = new DataSourceMap();
		assertTrue(dsm.GetOusideObjectByOutsideObjectId("v1"));
		OutsideObject v = dsm.outsideObject;
		assertTrue(v.isVirtualObject());
		assertEquals(2, v.getFromObjects().length);
		assertEquals("t_dz", v.getFromObject("O6").getDataObject());
		assertEquals("ds1", v.getFromObject("o6").getDataSource().Id);
		// The clone keeps its link to o1's birth column, reached through getfromColumn.
		Column birth = v.getColumn("birth").clone();
		assertTrue(birth.getfromColumn().isType("3"));
		assertEquals("t_ry.birth", birth.getfromColumn().getFullName());
		v = new OutsideObject();
		v.setId("v1");
		// getColumns returns v1's four columns before init is called.
		assertEquals(4, v.getColumns().length);
		assertTrue(v.init());
		// Sessions are counted around getFromObjects after init, showing that reading the source
		// objects leaves no extra session open.
		int sessions = sessions();
		assertEquals("o6", v.getFromObjects()[1].getId());
		assertEquals(sessions, sessions());
	}

	@Test
	public void permissions() throws Exception
	{
		OutsideObject o = new OutsideObject();
		// With code 26, select, update and delete are granted but insert is not, so a canDo
		// request that includes insert fails and sets the error text.
		o.setEnable("26");
		assertTrue(o.isCanDelete() && o.isCanUpdate() && o.isCanSelect());
		assertFalse(o.isCanInsert());
		assertTrue(o.canDo(true, false, true, true));
		assertFalse(o.canDo(true, true, true, true));
		assertEquals("对象不具备insert写入功能", o.getError());
		assertFalse(o.isDisable());
		// Codes 0 and null disable the object, 1 allows all four operations, and 2 refuses an
		// insert-only request.
		o.setEnable("0");
		assertTrue(o.isDisable());
		assertFalse(o.canDo(true, false, false, false));
		o.setEnable("1");
		assertTrue(o.canDo(true, true, true, true));
		o.setEnable("2");
		assertFalse(o.canDo(false, true, false, false));
		o.setEnable(null);
		assertTrue(o.isDisable());
	}

	@Test
	public void departments() throws Exception
	{
		OutsideObject o = new OutsideObject();
		// With no department set, any department may access the object.
		assertTrue(o.canAccess("41"));
		// Trailing zeros are stripped on set (410100 becomes 4101, 410 becomes 41), and access is
		// granted to any department that starts with one of the numbers, so 4199 passes via 41.
		o.setDeptNo("410100,4102,410");
		assertEquals("4101,4102,41", o.getDeptNo());
		assertArrayEquals(new String[] {"4101", "4102", "41"}, o.getDeptNos());
		assertTrue(o.canAccess("41010203"));
		assertTrue(o.canAccess("4199"));
		// With only 4101 set, the shorter 41 and the sibling 4102 are refused, and a null setting
		// empties the list and opens access again.
		o.setDeptNo("4101");
		assertTrue(o.canAccess("41010"));
		assertFalse(o.canAccess("4102"));
		assertFalse(o.canAccess("41"));
		o.setDeptNo(null);
		assertEquals(0, o.getDeptNos().length);
		assertTrue(o.canAccess("99"));
	}
}
