/*
 * A local data object with its name, comment and column array; getters map null to "", and
 * getColumn finds a column by name ignoring case.
 */
package xdja.hxd.wsrpc.client;

/*本地数据对象（表）及其字段*/
public class Table
{
	public String Name;
	public String Comment;
	public Column Columns[];

	public String getName() {
		return Functions.nvl(Name,"");
	}
	public void setName(String Name) {
		this.Name = Name;
	}
	public String getComment() {
		return Functions.nvl(Comment,"");
	}
	public void setComment(String Comment) {
		this.Comment = Comment;
	}
	/**
	 * 按字段名查找字段，不区分大小写
	 */
	public Column getColumn(String colname) {
		// Returns null both when no columns are loaded and when none matches; with duplicate
		// names, the first in the array wins.
		if(Columns==null)
			return null;
		for(int i=0;i<Columns.length;i++)
		{
			if(Columns[i].getName().compareToIgnoreCase(colname)==0)
				return Columns[i];
		}
		return null;
	}
	public boolean isonecolumn(String colname) {
		return getColumn(colname)!=null;
	}
}
