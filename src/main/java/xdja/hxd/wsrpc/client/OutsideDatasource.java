/*
 * Connection details for one outside data source, kept as public fields; isDbms_type compares the
 * database type code, and clone makes a shallow copy.
 */
package xdja.hxd.wsrpc.client;

/*外部数据源*/
public class OutsideDatasource implements Cloneable
{
	public String Id;
	public String DatasourceName;
	public String DatabaseUser;
	public String DatabasePass;
	public String Url;
	public String DatasourceType;
	public String Dbms_type;//数据库类型，"0"为oracle
	public String IsLocal;
	public String Jndi;

	public boolean isDbms_type(String code)
	{
		// A null type matches no code.
		return (Dbms_type!=null)&&(Dbms_type.compareTo(code)==0);
	}

	@Override
	public OutsideDatasource clone()
	{
		try{
			return (OutsideDatasource)super.clone();
		}catch(CloneNotSupportedException e){
			return null;
		}
	}
}
