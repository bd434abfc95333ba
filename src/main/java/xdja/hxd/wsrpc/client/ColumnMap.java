/*
 * Binds one local column to its outside column or columns.
 */
package xdja.hxd.wsrpc.client;

/*本地字段与外部字段的绑定关系*/
public class ColumnMap
{
	public Column LocalColumn;
	public Column OutsideColumn;
	public Column OutsideColumns[];//外部字段为"a+b"形式时的各个字段
	public boolean Binded=false;
}
