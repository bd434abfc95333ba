package xdja.hxd.wsrpc.client;

/*单个条件：字段 运算符 值*/
public class Operate
{
	public String var;
	/**
	 * Kept as matched, so "NOT  like" keeps its case and inner spacing.
	 */
	public String operater;
	public String value;//按原样保存，含引号
}
