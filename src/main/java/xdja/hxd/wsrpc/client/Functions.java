/*
 * Static string helpers for building SQL condition text: byte-length truncation, null and empty
 * tests that also treat the word "null" as empty, case-insensitive whole-word search and
 * replacement, and repeated trimming of a given substring. translateCondition combines them to
 * rewrite a condition written in local column names into the outside object's column names, adding
 * date conversions and, for objects built from several tables, join and filter conditions. Its
 * failures are logged rather than thrown.
 */
package xdja.hxd.wsrpc.client;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xdja.hxd.logger.Log;

public class Functions
{
	public Functions()
	{
	}

	/**
	 * Counts a char below 256 as one byte and any other as two, and returns the longest prefix
	 * within subBytes; e.g. "a中b" with 2 returns "a", with 3 returns "a中", and 0 returns "". A
	 * string that fits is returned whole.
	 */
	public static String substrb(String str, int subBytes)
	{
	    int bytes = 0;
	    
	    for (int i = 0; i < str.length(); i++)
	    {

	        // Checked before counting the next char, so the prefix stops exactly at the limit.
	        if (bytes == subBytes)
	        {
	            return str.substring(0, i);
	        }
	        char c = str.charAt(i);

	        if (c < 256)
	        {
	            bytes++;
	        }
	        else
	        {
	            bytes += 2;
	            
	            // A two-byte char that would overshoot the limit by one byte is left out rather
	            // than split.
	            if ((bytes - subBytes) == 1)
	            {
	                return str.substring(0, i);
	            }
	        }
	    }
	    return str;
	}
	
	/**
	 * 判断字符串是否为空：null、空串或"null"均视为空
	 */
	public static boolean isNull(String val)
	{
		if(val == null || val.equals("") || val.compareToIgnoreCase("null")==0 ) return true;
		return false;
	}

	/**
	 * Besides the isNull cases, whitespace-only text and the word "无" count as empty.
	 */
	public static boolean isEmpty(String val)
	{
		if(isNull(val) || val.trim().length() == 0 || val.compareToIgnoreCase("无")== 0) return true;
		return false;
	}

	/**
	 * @Method: nvl
	 * @Description: 判断字符串是否有值，若有值返回本身；否则返回第二参数
	 *
	 * @param in_value 需判断的字符串
	 * @param out_value 为空时的返回值
	 * @return 判断后的字符串
	 */
	public static String nvl(String in_value, String out_value)
	{
		if (isNull(in_value))
			return out_value;
		else
			return in_value;
	}

	/**
	 * @Method: replaceAllword
	 * @Description:对某一字符串中的字段替换（不区分大小写），注意的是，只能处理字段间有间隔
	 *
	 * @param 	source		源字符串
	 * 				pattern	查找的字段
	 * 				replacement 替换字段
	 *
	 * @return 处理后的字符串
	 */
	public static String replaceAllword(String source,String pattern,String replacement)
	{
		// The pattern goes into the regular expression unquoted between word boundaries, so it is
		// matched case-insensitively as a whole word and any regex syntax in it takes effect.
		String ls_ret = source;

		Matcher mc = null;
		Pattern p = null;
		int pos = 0;

		// A replacement equal to the pattern ignoring case returns the source unchanged, so a
		// change of letter case alone is never applied.
		if(pattern.compareToIgnoreCase(replacement)==0)
		    return ls_ret;

		String s = "\\b"+pattern+"\\b";
		p = Pattern.compile(s, Pattern.CASE_INSENSITIVE);

		mc = p.matcher(ls_ret);
		// Each match rebuilds the string and the search resumes after the inserted text, so a
		// replacement containing the word is not matched again; e.g. source "a b a", pattern "a",
		// replacement "xa" gives "xa b xa".
		while (pos<(ls_ret.length()-1) && mc.find(pos))
		{
			ls_ret = ls_ret.substring(0, mc.start()) + replacement+ls_ret.substring(mc.end());
			pos = mc.start() + replacement.length();

			mc = p.matcher(ls_ret);
		}
		return ls_ret;
	}

	/**
	 * @Method: find
	 * @Description: 查找源字符串中是否存在给定字段
	 *
	 * @param 	source		源字符串
	 * 				pattern	查找的字段

	 * @return true|false
	 */
	public static boolean find(String source,String pattern)
	{
		Matcher mc = null;
		Pattern p = null;

		// Same whole-word case-insensitive expression as replaceAllword; true if the word occurs
		// anywhere.
		String s = "\\b"+pattern+"\\b";
		p = Pattern.compile(s, Pattern.CASE_INSENSITIVE);
		mc = p.matcher(source);
		if(mc.find(0)) return true;
		
		return false;
	}

	/**
	 * Removes repeated occurrences from both ends, e.g. trim("--a--", "-") gives "a"; the pattern
	 * must be non-empty, since every string starts and ends with the empty string and the loops
	 * would not stop.
	 */
	public static String trim(String source, String pattern)
	{
		String ls_ret = source;
		while(ls_ret.startsWith(pattern))
		{
			ls_ret = ls_ret.substring(pattern.length());
		}
		while(ls_ret.endsWith(pattern))
		{
			ls_ret = ls_ret.substring(0, ls_ret.length() - pattern.length());
		}
		return ls_ret;
	}	
	
	public static String rtrim(String source, String pattern)
	{
		String ls_ret = source;
		while(ls_ret.endsWith(pattern))
		{
			ls_ret = ls_ret.substring(0, ls_ret.length() - pattern.length());
		}
		return ls_ret;
	}
	
	public static String ltrim(String source, String pattern)
	{
		String ls_ret = source;
		while(ls_ret.startsWith(pattern))
		{
			ls_ret = ls_ret.substring(pattern.length());
		}
		return ls_ret;
	}	
	
	public static String trimAll(String source, String pattern)
	{
		String ls_ret = source;
		// Every occurrence is removed, including ones formed by joining the remaining pieces, e.g.
		// "((+)+)" with "(+)" becomes "(+)" and then "".
		while (ls_ret.indexOf(pattern) > -1)
		{
			ls_ret = ls_ret.substring(0, ls_ret.indexOf(pattern)) + ls_ret.substring(ls_ret.indexOf(pattern)+pattern.length());
		}
		return ls_ret;
	}	
	
	public static boolean isNumber(String num)
	{
		try
		{
			// null, "" and "null" become "0" and count as numbers; only text that parses as an int
			// is accepted, so "12.5" or "3000000000" gives false.
			Integer.parseInt(nvl( num, "0" ));
			return true;
		}
		catch(Exception e)
		{
			return false;
		}		
	}
	
	/**
	 * If Condition.GetExpressB parses the input into a chain of RExpress nodes, each node's column
	 * is mapped and the text rebuilt; otherwise each local column name is replaced in the raw
	 * text.
	 */
	public static String translateCondition(String in_condition, DataSourceMap dsm)
	{
		String	out_condition = in_condition;
		try
		{
			RExpress rexp = new RExpress();
			Condition condition = new Condition();
			String ls_sql_condition = "";
			Message msg = new Message();
			Column col = null;
			if(condition.GetExpressB(rexp, in_condition))
			{
				// Walks next_rexp until a node without an operation or operator.
				while(rexp != null && rexp.operate != null && rexp.operate.operater != null)
				{
					// Picks the columnMap entry whose local name matches var, ignoring case and
					// surrounding spaces; a var with no match is kept as written.
					for(int i = 0; i<dsm.columnMap.length ; i++)
					{	
						if (rexp.operate.var.trim().compareToIgnoreCase(dsm.columnMap[i].LocalColumn.getName())!= 0)
							continue;
							
						// For DataObjecttype "1" the column's from-column is used, otherwise the
						// outside column itself.
						if (dsm.outsideObject.DataObjecttype.compareTo("1")== 0)
							col = dsm.columnMap[i].OutsideColumn.getfromColumn();
						else
							col = dsm.columnMap[i].OutsideColumn;
						
						// Iscode "2" substitutes the value column expression; otherwise the full
						// name is used for a virtual object and the plain name for others.
						if (col.getIscode().compareTo("2")== 0)
							rexp.operate.var = col.getValueColumn();
						else
						{
							rexp.operate.var = dsm.outsideObject.isVirtualObject()? col.getFullName(): col.getName();
							// Each literal length is two more than the digit count of its format,
							// consistent with quotes being counted, so a quoted four-digit literal
							// of length 6 gets 'yyyy'.
							if(col.isType("3") && dsm.outsideObject.getDataSource().isDbms_type("0") && !find(rexp.operate.value, "to_date") && !find(rexp.operate.value, "sysdate"))
							{
								int len = rexp.operate.value.length();
								if (len == 6)
								{
									// With < or > in the operator the literal is converted by
									// to_date for a date comparison; otherwise the column is
									// formatted by to_char to the literal's precision, e.g. "="
									// with length 10 gives to_char(col,'yyyymmdd') = value.
									if (rexp.operate.operater.indexOf("<")> -1|| rexp.operate.operater.indexOf(">") > -1)
										rexp.operate.value = "to_date(" + rexp.operate.value + ",'yyyy')";
									else
										rexp.operate.var = "to_char(" + rexp.operate.var  + ",'yyyy')";
								}
								else if (len == 8)
								{
									if (rexp.operate.operater.indexOf("<")> -1|| rexp.operate.operater.indexOf(">") > -1)
										rexp.operate.value = "to_date(" + rexp.operate.value + ",'yyyymm')";
									else
										rexp.operate.var = "to_char(" + rexp.operate.var  + ",'yyyymm')";
								}
								else if (len == 10)
								{
									if (rexp.operate.operater.indexOf("<")> -1|| rexp.operate.operater.indexOf(">") > -1)
										rexp.operate.value = "to_date(" + rexp.operate.value + ",'yyyymmdd')";
									else
										rexp.operate.var = "to_char(" + rexp.operate.var  + ",'yyyymmdd')";
								}
								else if (len == 12)
								{
									if (rexp.operate.operater.indexOf("<")> -1|| rexp.operate.operater.indexOf(">") > -1)
										rexp.operate.value = "to_date(" + rexp.operate.value + ",'yyyymmddhh24')";
									else
										rexp.operate.var = "to_char(" + rexp.operate.var  + ",'yyyymmddhh24')";
								}
								else if (len == 14)
								{
									if (rexp.operate.operater.indexOf("<")> -1|| rexp.operate.operater.indexOf(">") > -1)
										rexp.operate.value = "to_date(" + rexp.operate.value + ",'yyyymmddhh24mi')";
									else
										rexp.operate.var = "to_char(" + rexp.operate.var  + ",'yyyymmddhh24mi')";
								}
								else if (len == 16)
								{
									if (rexp.operate.operater.indexOf("<")> -1|| rexp.operate.operater.indexOf(">") > -1)
										rexp.operate.value = "to_date(" + rexp.operate.value + ",'yyyymmddhh24miss')";
									else
										rexp.operate.var = "to_char(" + rexp.operate.var  + ",'yyyymmddhh24miss')";
								}
							}
						}
						break;
					}
					
					// Each node adds "var operator value", followed by its relation text when it
					// has one.
					ls_sql_condition += rexp.operate.var + " " + rexp.operate.operater + " " + rexp.operate.value;
				    if(rexp.relation != null && rexp.relation.length()>0)
				    	ls_sql_condition += " " + rexp.relation + " ";

					rexp = rexp.next_rexp; 
				}
				out_condition = ls_sql_condition;
			}
			else
			{
				for(int i = 0; i<dsm.columnMap.length ; i++)
				{
					Pattern p = null;
					// Pattern.quote makes the column name match literally; replaceAll then
					// rewrites every whole-word occurrence.
					String s = "\\b"+Pattern.quote(dsm.columnMap[i].LocalColumn.getName())+"\\b";
					p = Pattern.compile(s, Pattern.CASE_INSENSITIVE);
					Matcher mc = p.matcher(out_condition);
	
					if (dsm.outsideObject.DataObjecttype.compareTo("1")== 0)
						col = dsm.columnMap[i].OutsideColumn.getfromColumn();
					else
						col = dsm.columnMap[i].OutsideColumn;

					if (mc.find())
					{
						if (col.getIscode().compareTo("2")== 0)
							out_condition = mc.replaceAll(col.getValueColumn());
						else
							out_condition = mc.replaceAll(dsm.outsideObject.isVirtualObject()? col.getFullName(): col.getName());
					}
				}				
			}
			
			// With more than one from-object, each column having a ValueColumn adds a condition,
			// joined by " and " unless out_condition is empty, with " = " as the operator when
			// Condition is empty.
			if (dsm.outsideObject.fromObjects!= null && dsm.outsideObject.fromObjects.length > 1)
			{
				//定对多表尚需处理的条件条件
				for(int i = 0; i< dsm.outsideObject.Columns.length; i++)
				{
					//如果字段的valuecolumn有值，加上判断条件
					if (isNull(dsm.outsideObject.Columns[i].ValueColumn))
						continue;

					// A dotted ValueColumn refers to a column of another from-object, and only the
					// first object whose id occurs as a word is used; e.g. "b.code(+)" for object
					// b with data object tab_b loses its spaces and "b.", the trailing "(+)" sets
					// the right-side marker, and the result ends in " = tab_b.code(+)".
					if (dsm.outsideObject.Columns[i].ValueColumn.indexOf(".") > 0)
					{
						//动态处理对象中多表间关联
						boolean bl_Ljoin = false;
						boolean bl_Rjoin = false;
						String ls_temp = "";
						for (int k=0; k < dsm.outsideObject.fromObjects.length ; k++)
						{
							if (find(dsm.outsideObject.Columns[i].ValueColumn, dsm.outsideObject.fromObjects[k].getId()))
							{
								ls_temp = replaceAllword(trimAll(dsm.outsideObject.Columns[i].ValueColumn, " "),
												dsm.outsideObject.fromObjects[k].getId()+".","");
								if (ls_temp.startsWith("(+)"))
								{
									bl_Ljoin = true;
									ls_temp = trimAll(ls_temp, "(+)");
								}
								if (ls_temp.endsWith("(+)"))
								{
									bl_Rjoin = true;
									ls_temp = trimAll(ls_temp, "(+)");
								}
								
								if (dsm.outsideObject.fromObjects[k].isonecolumn(ls_temp))
								{
									out_condition += (isNull(out_condition)? "": " and ") +
											dsm.outsideObject.Columns[i].getfromColumn().getFullName() + (bl_Ljoin?"(+)":"") + 
												nvl(dsm.outsideObject.Columns[i].Condition, " = ") +
												dsm.outsideObject.fromObjects[k].getDataObject() + "." + 
												ls_temp+ (bl_Rjoin?"(+)":"");
								}
								else
								{
									// A column missing from that object is logged and adds no
									// condition.
									msg.setMessage("条件翻译出错：配置的关联字段不正确," + 
													dsm.outsideObject.Columns[i].ValueColumn+"在外部对象"+dsm.outsideObject.fromObjects[k].getId()+"中不存在!");
									Log.logError(msg);
								}

								break;
							}
						}						
						
						continue;
					}
					
					// An undotted ValueColumn is compared against the column qualified by its own
					// from-object's data object name.
					out_condition += (isNull(out_condition)? "": " and ") +
						dsm.outsideObject.getFromObject(dsm.outsideObject.Columns[i].getFromObject()).getDataObject() + "." +	dsm.outsideObject.Columns[i].getName()+
						nvl(dsm.outsideObject.Columns[i].Condition, " = ") +dsm.outsideObject.Columns[i].ValueColumn;
					
					
				}
			}
		}
		catch (Exception e)
		{
			// Returns out_condition as it stood when the exception occurred.
			Log.logError("条件翻译出错："+e.getMessage());
		}
		return out_condition;
	}

	public static void main(String[] args)
	{
		// Prints 2, the index of "01" in "4101".
		System.out.println("4101".indexOf("01"));
	}
}
