/*
 * A null next_rexp or relation ends the chain.
 */
package xdja.hxd.wsrpc.client;

/*条件链的一个节点，relation为与下一节点之间的and/or*/
public class RExpress
{
	public Operate operate;
	public String relation;
	public RExpress next_rexp;
}
