/*
 * Tests the static helpers of Functions and translateCondition, which rewrites a where-clause over
 * the local table ryxx (xm, csrq) into the columns of the outside object it is mapped to, through
 * a DataSourceMap filled by GetMap. Date columns are wrapped in to_date or to_char, with a format
 * chosen by the length of the literal. A code column is swapped for its code column, and a virtual
 * object gets table-qualified names plus its join and filter terms.
 */
package xdja.hxd.wsrpc.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FunctionsTest extends DbTestBase
{
	/**
	 * Loads the mapping of ryxx onto the given outside object; if loading fails, the assert
	 * message is the GetError text.
	 */
	private DataSourceMap map(String outsideId) throws Exception
	{
		DataSourceMap dsm = new DataSourceMap();
		assertTrue(dsm.GetError(), dsm.GetMap("ryxx", outsideId));
		return dsm;
	}

	@Test
	public void translateParsedCondition() throws Exception
	{
		DataSourceMap dsm = map("o1");
		// Column names match case-insensitively (CSRQ), and a '>' on a date column compares birth
		// with to_date of the literal.
		assertEquals("name = '张三' and birth > to_date('20200101','yyyymmdd') or name like '李%'",
				Functions.translateCondition("xm = '张三' and CSRQ > '20200101' or xm like '李%'", dsm));
		// A doubled quote inside a literal passes through unchanged, and sysdate is not a literal,
		// so it gets no date wrapping.
		assertEquals("name <> 'a''b' and birth >= sysdate", Functions.translateCondition("xm <> 'a''b' and csrq >= sysdate", dsm));
	}

	@Test
	public void translateOracleDates() throws Exception
	{
		DataSourceMap dsm = map("o1");
		String[] formats = {"yyyy", "yyyymm", "yyyymmdd", "yyyymmddhh24", "yyyymmddhh24mi", "yyyymmddhh24miss"};
		String value = "20200101123059";
		// Literal lengths 4, 6, 8, 10, 12 and 14 pick the six formats in order; for example, i = 2
		// takes "20200101" and yyyymmdd. A range compares the column with to_date of the literal,
		// while equality compares to_char of the column with the literal.
		for (int i = 0; i < formats.length; i++)
		{
			String v = "'" + value.substring(0, 4 + 2 * i) + "'";
			assertEquals("birth < to_date(" + v + ",'" + formats[i] + "')", Functions.translateCondition("csrq < " + v, dsm));
			assertEquals("to_char(birth,'" + formats[i] + "') = " + v, Functions.translateCondition("csrq = " + v, dsm));
		}
		// A 7-character literal fits none of the lengths, so it is compared unwrapped.
		assertEquals("birth = '2020010'", Functions.translateCondition("csrq = '2020010'", dsm));
	}

	@Test
	public void translateCodeColumn() throws Exception
	{
		row("t_sysdata_struct_column", "ryxx", "xb", "varchar2(1)", "性别", null);
		// The outside column xb carries xbdm in its row, and the translated condition compares
		// xbdm instead of xb.
		row("t_outside_datastruct_column", "o1", "xb", null, null, "2", null, null, "xbdm", null, null);
		row("t_datasource_map", "ryxx", "o1", "xb", "xb");
		assertEquals("xbdm = '1'", Functions.translateCondition("xb = '1'", map("o1")));
	}

	@Test
	public void translateUnparsedConditionByWords() throws Exception
	{
		// A parenthesised condition is still rewritten word by word, matching XM and xm alike and
		// leaving is null untouched.
		assertEquals("(name = '张三' or name = '李四') and birth is null",
				Functions.translateCondition("(xm = '张三' or XM = '李四') and csrq is null", map("o1")));
	}

	@Test
	public void translateVirtualObject() throws Exception
	{
		OutsideObjectTest.virtualObject(this);
		row("t_datasource_map", "ryxx", "v1", "xm", "name");
		row("t_datasource_map", "ryxx", "v1", "csrq", "birth");
		// Columns of the virtual object are prefixed with their source table, and the join and
		// filter terms defined on v1's rid and zt columns are appended with and.
		assertEquals("t_ry.name = '张三' and to_char(t_ry.birth,'yyyy') = '2020' and t_dz.rid = t_ry.name and t_dz.zt = '1'",
				Functions.translateCondition("xm = '张三' and csrq = '2020'", map("v1")));
	}

	@Test
	public void substrb()
	{
		// The expectations hold when 中 counts as two bytes: a limit of 2 stops before it, 3
		// includes it, and a limit past the end returns the whole string.
		assertEquals("a", Functions.substrb("a中b", 2));
		assertEquals("a中", Functions.substrb("a中b", 3));
		assertEquals("ab", Functions.substrb("ab中", 2));
		assertEquals("a中b", Functions.substrb("a中b", 9));
	}

	@Test
	public void wholeWords()
	{
		// Only whole words are replaced, case-insensitively, so xmb stays.
		assertEquals("select name, xmb from t where name=1", Functions.replaceAllword("select xm, xmb from t where XM=1", "xm", "name"));
		assertEquals("a xm b", Functions.replaceAllword("a xm b", "XM", "xm"));
		assertTrue(Functions.find("a XM b", "xm"));
		assertFalse(Functions.find("xmb", "xm"));
	}

	@Test
	public void trims()
	{
		assertEquals("a-b", Functions.trim("--a-b--", "-"));
		assertEquals("a-b--", Functions.ltrim("--a-b--", "-"));
		assertEquals("--a-b", Functions.rtrim("--a-b--", "-"));
		// rtrim removes the two-character suffix repeatedly: 41010000 loses 00 twice and becomes
		// 4101.
		assertEquals("4101", Functions.rtrim("41010000", "00"));
		assertEquals("ab", Functions.trimAll("--a-b--", "-"));
	}

	@Test
	public void numbersAndEmptyText()
	{
		assertTrue(Functions.isNumber("12"));
		// A null counts as a number, and isEmpty treats blanks, "无" and the text NULL as empty;
		// nvl likewise replaces the text "null".
		assertTrue(Functions.isNumber(null));
		assertFalse(Functions.isNumber("1a"));
		assertTrue(Functions.isEmpty("  "));
		assertTrue(Functions.isEmpty("无"));
		assertTrue(Functions.isEmpty("NULL"));
		assertFalse(Functions.isEmpty("a"));
		assertEquals("b", Functions.nvl("null", "b"));
		Message msg = new Message();
		// Message stores null as an empty string.
		msg.setMessage(null);
		assertEquals("", msg.getMessage());
	}
}
