/*
 * Turns a condition into a chain of RExpress nodes, one per "field operator value" term. One regex
 * is applied repeatedly, each time starting exactly where the last match ended.
 */
package xdja.hxd.wsrpc.client;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*条件解析*/
public class Condition
{
	// 字段 运算符 值 [and|or]，值为引号串或不含空格、括号、引号的词
	private static final Pattern EXPRESS = Pattern.compile(
			"\\s*([a-z_][\\w.]*)\\s*(<>|!=|>=|<=|=|>|<|not\\s+like\\b|like\\b)\\s*('(?:[^']|'')*'|[^\\s()']+)\\s*(?:(and|or)\\s+|$)",
			Pattern.CASE_INSENSITIVE);

	/**
	 * 将形如 xm = '张三' and csrq > '20200101' 的条件解析为从rexp开始的条件链，
	 * 无法解析时返回false
	 */
	public boolean GetExpressB(RExpress rexp, String text)
	{
		if(Functions.isEmpty(text))
			return false;
		Matcher mc = EXPRESS.matcher(text);
		int pos = 0;
		while(true)
		{
			// The region plus lookingAt force each term to begin at pos, so any unparsed gap, such
			// as a parenthesis, makes the whole parse fail.
			mc.region(pos, text.length());
			if(!mc.lookingAt())
				return false;
			rexp.operate = new Operate();
			rexp.operate.var = mc.group(1);
			rexp.operate.operater = mc.group(2);
			rexp.operate.value = mc.group(3);
			rexp.relation = mc.group(4);
			pos = mc.end();
			// A term with no and/or must be the last; "xm = 'a' and csrq > 'b'" gives two nodes,
			// the second with a null relation.
			if(rexp.relation == null)
				return pos == text.length();
			rexp.next_rexp = new RExpress();
			rexp = rexp.next_rexp;
		}
	}
}
