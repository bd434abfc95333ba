/*
 * Holds one column's settings as public string fields, with getters that turn null into "" (or "0"
 * for Iscode) so callers can compare without null checks. setParent links the column to its
 * OutsideObject, which getFullName and getfromColumn both rely on; getfromColumn follows a virtual
 * object's column into the object it draws from. isType classifies the type text by regular
 * expression, and clone makes a shallow copy that shares the parent.
 */
package xdja.hxd.wsrpc.client;

/*数据对象的字段*/
public class Column implements Cloneable
{
	public String Name;
	public String Comment;
	public String Type;
	public String Format;
	public String Length;
	public String Iscode;
	public String FromObject;
	public String Condition;
	public String ValueColumn;
	public String GetcodeBychar;
	public String DefaultValue;
	public String Value;
	public boolean KeyColumn=false;
	/**
	 * Stays null until setParent is called; getfromColumn treats null as "not virtual", but
	 * getFullName needs it set.
	 */
	private OutsideObject parent=null;//所属外部数据对象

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
	public String getType() {
		return Functions.nvl(Type,"");
	}
	public void setType(String Type) {
		this.Type = Type;
	}
	public String getFormat() {
		return Functions.nvl(Format,"");
	}
	public void setFormat(String Format) {
		this.Format = Format;
	}
	public void setLength(String Length) {
		this.Length = Length;
	}
	/**
	 * 未设置时为"0"，与sql中的nvl(c_iscode,'0')一致
	 */
	public String getIscode() {
		return Functions.nvl(Iscode,"0");
	}
	public void setIscode(String Iscode) {
		this.Iscode = Iscode;
	}
	public String getFromObject() {
		return Functions.nvl(FromObject,"");
	}
	public void setFromObject(String FromObject) {
		this.FromObject = FromObject;
	}
	public void setCondition(String Condition) {
		this.Condition = Condition;
	}
	public String getValueColumn() {
		return Functions.nvl(ValueColumn,"");
	}
	public void setValueColumn(String ValueColumn) {
		this.ValueColumn = ValueColumn;
	}
	public void setGetcodeBychar(String GetcodeBychar) {
		this.GetcodeBychar = GetcodeBychar;
	}
	public void setDefaultValue(String DefaultValue) {
		this.DefaultValue = DefaultValue;
	}
	public String getValue() {
		return Functions.nvl(Value,"");
	}
	public void setValue(String Value) {
		this.Value = Value;
	}
	public boolean isKeyColumn() {
		return KeyColumn;
	}
	public void setParent(OutsideObject parent) {
		this.parent = parent;
	}
	/**
	 * 表名.字段名，表名为所属外部数据对象的实际数据对象
	 */
	public String getFullName() {
		// For a parent whose data object is t_ry and a column named name, the result is
		// "t_ry.name".
		return parent.getDataObject()+"."+getName();
	}
	/**
	 * 虚拟对象（类型"1"）的字段取其从属对象中的同名字段，其他对象的字段即为本身
	 */
	public Column getfromColumn() {
		// Only a parent of type "1" is virtual; with no parent, or any other type, the column is
		// its own source.
		if((parent==null)||(parent.getDataObjecttype().compareTo("1")!=0))
			return this;
		OutsideObject from=parent.getFromObject(getFromObject());
		// A FromObject that names no known object gives null, so callers must check the result.
		if(from==null)
			return null;
		return from.getColumn(getName());
	}
	/**
	 * 判断字段类型是否属于code所指的种类：1字符 2数值 3日期 4大对象
	 */
	public boolean isType(String code) {
		// Lower-cased first so "VARCHAR2(32)" counts as code 1; matches() must cover the whole
		// text, the trailing .* takes "(32)", and \\b stops "character" from passing as char.
		String ls_type=getType().toLowerCase();
		if(code.compareTo("1")==0)
			return ls_type.matches("n?(var)?char2?\\b.*");
		if(code.compareTo("2")==0)
			return ls_type.matches("(number|int|integer|float|decimal|numeric)\\b.*");
		if(code.compareTo("3")==0)
			return ls_type.matches("(date|datetime|timestamp)\\b.*");
		if(code.compareTo("4")==0)
			return ls_type.matches("(blob|clob|long)\\b.*");
		return false;
	}
	/**
	 * 复制全部属性，包括所属对象
	 */
	@Override
	public Column clone() {
		try{
			// Cloneable is implemented, so the catch is not reached in practice; the string fields
			// and parent are shared, not duplicated.
			return (Column)super.clone();
		}catch(CloneNotSupportedException e){
			return null;
		}
	}
}
