/*
 * Loads, from tables in a local database, the configuration that binds a local table to one or
 * more outside data objects and their datasources, and it also loads the list of local tables with
 * their columns. Each load opens or reuses the connection in ocn through Init and leaves its
 * results in public fields: outsideobject and outsideObject from GetOusideObject,
 * outsidedatasource and outsideDatasource from the GetDatasource methods, columnMap from the
 * GetMap methods, and SysdataStruct and SysdataStructXml from GetSysdataStruct. GetMap runs the
 * chain in a fixed order: the local table, then the bound outside objects, then their datasources,
 * then the column-by-column mapping. Each method reports success or failure through a boolean and
 * leaves the detail in the text that GetError returns. The GetSysdataStruct methods and
 * DbVaildTest close the connection when they finish, so the next call reopens it.
 */
package xdja.hxd.wsrpc.client;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import xdja.hxd.logger.Log;

/**
 * One instance keeps its loaded state between calls. The cache tests decide, from localObjectId,
 * whether a call may reuse what an earlier call loaded.
 */
public class DataSourceMap
{
	/**
	 * Compared, ignoring case, with the requested id by the cache tests at the top of
	 * GetOusideObject, GetOusideObjectByOutsideObjectId and GetDatasource(String).
	 */
	public String localObjectId;
	/**
	 * Local table with its columns, filled by getLocalOjbectById. The GetMap methods reload it
	 * only when its name differs from the requested id, ignoring case.
	 */
	public Table localObject;
	/**
	 * Outside object currently chosen: the priority pick of GetOusideObject, narrowed by GetMap to
	 * a requested id, or loaded directly by GetOusideObjectByOutsideObjectId.
	 */
	public OutsideObject outsideObject;

	public DataSourceMap()
	{
	}
	
	/**
	 * Returns true with ocn open. An error while testing the old connection is ignored and a new
	 * connection is requested. When the pool reports no connection, its error text replaces
	 * ls_error.
	 */
	public boolean Init()
	{
		// Runs at most once per connection. Every later call reuses ocn while it is open; once
		// FreeConnection has closed it, a new connection is opened.
		try
		{
			if(this.ocn!=null && !this.ocn.isClosed())
			{
				return true;
			}
		}
		catch(SQLException e)
		{
		}
		DbConnectionByPool connbypool = new DbConnectionByPool();
		this.ocn = connbypool.connectLocalDb();	//数据库访问对象
		if(connbypool.HasGet==true)
		{
			return true;
		}
		else
		{
			this.ls_error = connbypool.Error;
			return false;			
		}
	}
	
	
	/**
	 * Closes the last statement held in stmt and then ocn. Any exception is printed to standard
	 * output and not rethrown; an exception from the statement close also skips closing ocn.
	 */
	public void FreeConnection()
	{
		try
		{
			if(stmt!=null)
			{
				stmt.close();
			}
			if(!ocn.isClosed())
			{
				ocn.close();

			}
		}
		catch(Exception e)
		{
			System.out.print(e.getMessage());
		}
	}
		
	/**
	 * Most successful loads overwrite this text with a success message. Most failures append to
	 * it, so after a failure it can hold several error messages.
	 */
	public String GetError()
	{
		return this.ls_error;
	}

	/*
	 * 根据本地表名
	 * 获取对应的外部数据源数组
	 */
	public boolean GetOusideObject(String ObjectId)
	{
		// Cache test: when datasources are loaded and localObjectId names this object, the earlier
		// selection stands. The load below sets outsidedatasource to null, so this test only hits
		// after a GetDatasource call has filled it again.
		if(this.outsidedatasource!=null && this.localObjectId!=null && this.outsideobject.length >0)
		{
			if(this.localObjectId.compareToIgnoreCase(ObjectId)==0)
			{
				return true;
			}
		}
		if(!Init())
		{
			return false;
		}
		Message msg = new Message();
		int li_int = 0;
		try
		{
			// A scroll-insensitive cursor lets the method jump to the last row to read the row
			// count, size the array exactly, then rewind with beforeFirst. The same pattern recurs
			// in every query in this class.
			PreparedStatement ps = ocn.prepareStatement("select distinct c_outside_object_id from t_datasource_map where lower(c_local_object_id)=?", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ps.setString(1, ObjectId.toLowerCase());
			stmt = ps;
			ResultSet rs = ps.executeQuery();					
			rs.last();
			this.outsideobject = new OutsideObject[rs.getRow()]; 
			// Datasources loaded for earlier objects no longer apply; GetDatasource reloads them.
			this.outsidedatasource = null;
			// A fresh object with a null Id marks that nothing has been chosen yet for the
			// selection below.
			this.outsideObject = new OutsideObject();
			rs.beforeFirst();
			while(rs.next())
			{
				this.outsideobject[li_int] = new OutsideObject();
				this.outsideobject[li_int].setId(rs.getString("c_outside_object_id"));
				// Reads the object's own record. A failure aborts the whole load and leaves
				// outsideobject only partly filled.
				if(!this.outsideobject[li_int].getOutsideObject(ocn, msg))
				{
					this.ls_error += "(GetOusideObject(String ObjectId))获取本地数据对象："+ObjectId+"绑定的外部数据对象信息时出错"+msg.getMessage();
					rs.close();
					stmt.close();
					return false;
				}
				// A record whose enable flag is "0", or that grants no operation, is never chosen.
				// Any other record is a candidate.
				if(this.outsideobject[li_int].getEnable().compareToIgnoreCase("0")!=0 && !this.outsideobject[li_int].isDisable())//如果外部数据对象启用状态为0，则停用对象
				{
					// The first candidate is taken. After that, a candidate with a lower Priority
					// replaces the current one. Priorities are compared as strings, so "10" sorts
					// before "9".
					if(this.outsideObject.Id==null)
					{//尚未选中对象时，选中第一个未停用的对象
						this.outsideObject = this.outsideobject[li_int];
					}
					else if(this.outsideObject.getPriority().compareToIgnoreCase(
							this.outsideobject[li_int].getPriority())>0)
					{//如果当前对象的优先度大于此对象，则选此对象
						// Example: candidates with priorities "3", "10", "9" in row order. "3" is
						// taken first; "10" replaces it because "3" compares greater than "10";
						// "9" does not replace "10". So "10" is chosen.
						this.outsideObject = this.outsideobject[li_int];
					}
				}
				li_int++;
			}
			if(rs!=null)
			{
				rs.close();
			}
			if(stmt!=null)
			{
				stmt.close();
			}
			// Zero rows means the local object has no binding at all. The next check differs:
			// there, bindings exist but none of them is enabled.
			if(li_int==0)
			{
				this.ls_error += "(GetOusideObject(String ObjectId))本地数据对象："+ObjectId+"未绑定外部数据对象!;";
				return false;
			}
			if(this.outsideObject==null || this.outsideObject.Id==null)
			{
				this.ls_error += "(GetOusideObject(String ObjectId))本地数据对象："+ObjectId+"绑定了"+this.outsideobject.length+"个外部数据对象，但是未启用!;";
				return false;
			}
		}
		catch(Exception e)
		{
			this.ls_error += e.getMessage();
			return false;
		}		
		this.ls_error = "GetOusideObject(String ObjectId)成功获取本地数据对象："+ObjectId+"的对应外部数据对象!;";							
		return true;
	}
	/*
	 * 根据外部数据对象id
	 * 获取对应外部数据对象信息
	 */
	public boolean GetOusideObjectByOutsideObjectId(String ObjectId)
	{
		// Loads one outside object by its own id, with its columns and datasource, straight into
		// outsideObject and outsideDatasource, and leaves the outsideobject array untouched. The
		// cache test here compares localObjectId with that outside id.
		if(this.outsidedatasource!=null && this.localObjectId!=null && this.outsideobject.length >0)
		{
			if(this.localObjectId.compareToIgnoreCase(ObjectId)==0)
			{
				return true;
			}
		}
		if(!Init())
		{
			return false;
		}
		Message msg = new Message();
		try
		{
			// Each load step must succeed in turn: first the record, then its columns, then its
			// datasource. The first failure appends its message and stops the method.
			this.outsideObject = new OutsideObject();
			if(!this.outsideObject.getOutsideObjectById(ObjectId, ocn, msg))
			{
				this.ls_error += msg.getMessage();
				return false;
			}
			if(!this.outsideObject.getColumns(ocn, msg))
			{
				this.ls_error += msg.getMessage();
				return false;
			}
			if(!this.outsideObject.getDataSource(ocn, msg))
			{
				this.ls_error += msg.getMessage();
				return false;
			}	
			this.outsideDatasource = this.outsideObject.getDataSource();
		}
		catch(Exception e)
		{
			this.ls_error += e.getMessage();
			return false;
		}		
		this.ls_error = "GetOusideObjectByOutsideObjectId(String ObjectId)成功获取外部数据对象："+ObjectId+"的对应外部数据对象!;";							
		return true;		
	}
	
	/**
	 * Fills lobject with one local table's name, comment and columns, read from t_sysdata_struct
	 * and t_sysdata_struct_column. Exactly one matching table row is required: more rows fail as a
	 * duplicate, none fails as missing. A Table created here when lobject is null stays local to
	 * the method, because Java passes the reference by value, so callers pass their own instance.
	 */
	public boolean getLocalOjbectById(String id,Table lobject)//获取本地数据对象信息
	{
		if(!Init())
		{
			return false;
		}
		int li_int = 0,li_int1=0;
		try
		{			
			// The column query is prepared once and rerun for each table row.
			PreparedStatement stmt1 = ocn.prepareStatement("select c_zd,c_lx,c_zdm,c_gs from t_sysdata_struct_column where lower(c_bm)=?", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);	
			ResultSet rs ;
			// An id of "0" reads all tables. A null, empty or "null" id becomes "*", which fails
			// this test and goes on to the filtered query.
			if(this.nvl(id, "*").equals("0"))
			{
				stmt = ocn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				rs = stmt.executeQuery("select distinct c_local_tablename,c_comment from t_sysdata_struct order by c_local_tablename ");			
			}
			else
			{
				PreparedStatement ps = ocn.prepareStatement("select distinct c_local_tablename,c_comment from t_sysdata_struct where lower(c_local_tablename)=? order by c_local_tablename ", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				ps.setString(1, this.nvl(id, "").toLowerCase());
				stmt = ps;
				rs = ps.executeQuery();
			}
			rs.last();
			// With id "0" this check also applies to the all-tables query, so that branch succeeds
			// only when t_sysdata_struct holds a single table.
			if(rs.getRow()>1)
			{
				this.ls_error = "本地对象" + id + "配置重复" + rs.getRow();
				rs.close();
				stmt.close();
				stmt1.close();
				return false;
			}
			if(rs.getRow()<1 )
			{
				this.ls_error = "本地对象"+ id +"在t_sysdata_struct表中不存在";
				rs.close();
				stmt.close();
				stmt1.close();
				return false;
			}
			if(lobject==null)
			{
				lobject = new Table();
			}						
			rs.beforeFirst();
			while(rs.next() )
			{	
				Log.logDebug(li_int + "c_local_tablename:"+ rs.getString("c_local_tablename")+ rs.getString("c_comment"));				 
				// Names and comments are stored trimmed and lowercased; the column lookup below
				// then binds the lowercased name against lower(c_bm).
				lobject.setName(this.nvl(rs.getString("c_local_tablename").trim().toLowerCase(), ""));
				lobject.setComment(this.nvl(rs.getString("c_comment"),"").trim().toLowerCase());

				stmt1.setString(1, this.nvl(lobject.getName(),"").toLowerCase());
				ResultSet rs1 = stmt1.executeQuery();
				rs1.last();
				lobject.Columns = new Column[rs1.getRow()];
				rs1.beforeFirst();
				li_int1=0;
				while(rs1.next())
				{
					lobject.Columns[li_int1] = new Column();
					
					lobject.Columns[li_int1].setName(this.nvl(rs1.getString("c_zd"),"").trim().toLowerCase());
					lobject.Columns[li_int1].setComment(this.nvl(rs1.getString("c_zdm"),"").trim().toLowerCase());
					// A missing type becomes "varchar2(32)"; its first letter then selects the
					// case below.
					lobject.Columns[li_int1].setType(this.nvl(rs1.getString("c_lx"),"varchar2(32)").trim().toLowerCase());
					lobject.Columns[li_int1].setFormat(this.nvl(rs1.getString("c_gs"),"").trim().toLowerCase());		
					// Types starting with 'b' or 'd' get length "0", and every other type keeps
					// the length Column starts with. Only 'd' types also have their format
					// rewritten.
					switch(lobject.Columns[li_int1].getType().charAt(0))
					{
						case  'b':
							lobject.Columns[li_int1].setLength("0");
							break;		
						case 'd':
							lobject.Columns[li_int1].setLength("0");
							// Example: the format "yyyy-mm-dd hh24:mi:ss" becomes "yyyy-MM-dd
							// hh24:mi:ss", then "yyyy-MM-dd HH24:mi:ss", then "yyyy-MM-dd
							// HH24:mm:ss", and finally "yyyy-MM-dd HH:mm:ss". The order matters:
							// the "mm" to "MM" step must run before "mi" is turned into "mm".
							lobject.Columns[li_int1].setFormat(lobject.Columns[li_int1].getFormat().toLowerCase().replace("mm", "MM").replaceAll("h", "H").replace("mi", "mm").replace("24", ""));	
							break;
					}
					li_int1++;
				}
				rs1.close();
				li_int++;				
			}
			rs.close();
			stmt.close();
			stmt1.close();
			return true;
		}
		catch(Exception e)
		{
			// The error is appended and the connection is closed, so the next call reopens it
			// through Init.
			this.ls_error += "获取本地系统数据结构时出错:" + e.toString();
			e.printStackTrace();
			FreeConnection();
			return false;
			
		}

	}
	
	
	
	/*获取远程访问语句
	*/
	public void GetQueryObject()
	{
		
	}
	/*获取远程插入语句
		*/
	public void GetInsertObject()
	{
		
	}
	/*获取远程更新语句
	*/
	public void GetUpdateObject()
	{
		
	}
	/*获取远程删除语句
	*/
	public void GetDeleteObject()
	{
		
	}
	/*
	 * 获取对应本地数据对象的数据源
	 */
	public boolean GetDatasource(String ObjectId)
	{
		// Loads every enabled datasource behind the outside objects bound to ObjectId, straight
		// from SQL, and picks the one that outsideObject uses. The cache test needs a non-empty
		// datasource array and a matching localObjectId.
		if(this.outsidedatasource!=null && this.localObjectId!=null && this.outsidedatasource.length >0)
		{
			if(this.localObjectId.compareToIgnoreCase(ObjectId)==0)
			{
				return true;
			}
		}

		int li_int = 0;
		try
		{
			if(!this.Init())
			{
				return false;
			}
			// GetOusideObject must run first. It fills outsideObject, whose datasource id picks
			// outsideDatasource below, and it clears outsidedatasource when it reloads.
			if(!GetOusideObject(ObjectId))
			{
				return false;
			}
			// localObjectId is set once the lookups of ObjectId are done, so the cache tests in
			// GetOusideObject and here key on the object they were loaded for.
			this.localObjectId = ObjectId;
			// Only outside structures whose c_enable is '1' or null count, and ids are compared
			// lowercased at each level. The rows come from SQL, so this array does not line up
			// index by index with outsideobject, unlike the array that GetDatasource() builds.
			PreparedStatement ps = ocn.prepareStatement("select c_id,c_datasource_name,c_db_user,c_db_pass,c_url,c_datasource_type,c_dbms_type,c_islocal,c_jndi_name from t_outside_datasource"+
											" where lower(c_id) in(select lower(c_datasource_id) from t_outside_datastruct where nvl(c_enable,'1')='1'"+
											"and lower(c_id)in(select distinct lower(c_outside_object_id) from t_datasource_map where lower(c_local_object_id)=?))",
											ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ps.setString(1, ObjectId.toLowerCase());
			stmt = ps;
			ResultSet rs = ps.executeQuery();
			rs.last();
			if(rs.getRow()<1)
			{
				this.ls_error = "(GetDatasource(String ObjectId))数据对象："+ObjectId+"无对应的外部数据源!;";
				rs.close();
				stmt.close();
				return false;
			}
			this.outsidedatasource = new OutsideDatasource[rs.getRow()];
			rs.beforeFirst();
			while(rs.next())
			{
				this.outsidedatasource[li_int] = new OutsideDatasource();
				this.outsidedatasource[li_int].Id = rs.getString("c_id");
				this.outsidedatasource[li_int].DatabaseUser = rs.getString("c_db_user");
				this.outsidedatasource[li_int].DatabasePass = rs.getString("c_db_pass");
				this.outsidedatasource[li_int].DatasourceName = rs.getString("c_datasource_name");
				this.outsidedatasource[li_int].DatasourceType = rs.getString("c_datasource_type");
				this.outsidedatasource[li_int].Dbms_type = rs.getString("c_dbms_type");
				this.outsidedatasource[li_int].IsLocal = rs.getString("c_islocal");
				this.outsidedatasource[li_int].Url = rs.getString("c_url");
				this.outsidedatasource[li_int].Jndi = rs.getString("c_jndi_name");
				// If no row matches the datasource id of outsideObject, outsideDatasource keeps
				// its earlier value.
				if(this.outsideObject!=null)
				{
					if(this.outsidedatasource[li_int].Id.compareToIgnoreCase(this.outsideObject.getDataSourceId())==0)
					{
						this.outsideDatasource  = this.outsidedatasource[li_int];
					}
				}
				li_int++;
			}
			if(rs!=null)
			{
				rs.close();
			}
			if(stmt!=null)
			{
				stmt.close();
			}
		}
		catch(Exception e)
		{
			this.ls_error += e.toString();
			return false;
		}	
		this.ls_error = "(GetDatasource(String ObjectId))成功获取本地数据对象："+ObjectId+"对应的外部数据源!;";							
		return true;
	}
	/*
	 * 获取外部数据对象的数据源
	 */
	public boolean GetDatasource()
	{
		// Builds outsidedatasource parallel to outsideobject, so index i holds the datasource of
		// outsideobject[i], and loads each datasource that is not loaded yet. An array that is
		// already filled is kept as it is, whichever method built it. GetOusideObject clears the
		// array when it reloads, so the first call after a reload always rebuilds it.
		if(this.outsideobject!=null && this.outsideobject.length >=1)
		{
			if(this.outsidedatasource!=null && this.outsidedatasource.length >0)
			{
				return true;
			}
			try
			{
				Message msg = new Message();
				this.outsidedatasource = new OutsideDatasource[this.outsideobject.length];
				for(int i=0;i<this.outsideobject.length;i++)
				{
					if(this.outsideobject[i].getDataSource()==null)
					{
						if(!this.outsideobject[i].getDataSource(this.ocn, msg))
						{
							this.ls_error = msg.getMessage();
							return false;
						}						
					}
					this.outsidedatasource[i] = this.outsideobject[i].getDataSource();
					
				}
			}
			catch(Exception e)
			{
				this.ls_error = "(GetDatasource())根据外部数据对象查询数据源时出错："+e.getMessage()+"!;";							
				return false;
			}
		}
		else
		{
			this.ls_error = "(GetDatasource())调用此方法之前必须先调用GetOusideObject()!;";		
			return false;
		}
		// This success appends its message instead of replacing the text, so earlier messages stay
		// in ls_error.
		this.ls_error += "(GetDatasource())成功获取外部数据源（数组）!;";							
		return true;

	}

	
	/*
	 * 获取本地对象和外部对象之间的绑定关系
	 * 条件："本地对象id"，"外部对象id"
	 */
	public boolean GetMap(String ObjectId,String OutsideObjectId)
	{
		// Binds ObjectId to one outside object and builds columnMap for that pair. A blank
		// OutsideObjectId hands over to GetMap(ObjectId), which comes back here with the id of the
		// priority pick.
		if(OutsideObjectId==null ||OutsideObjectId.trim().length()<1)
		{
			return this.GetMap(ObjectId);
		}		
		int li_int = 0;
		
		try
		{
			if(!this.Init())
			{
				return false;
			}
			// The local table is loaded again when ObjectId names another table.
			if(this.localObject == null || this.localObject.getName().compareToIgnoreCase(ObjectId)!=0)
			{				
				this.localObject  = new Table();
				
				if(!this.getLocalOjbectById(ObjectId, this.localObject)) 
				{
					return false;
				}
			}

			// The order matters. GetOusideObject fills outsideobject, localObjectId is set next so
			// that later cache tests hit, and GetDatasource() needs outsideobject already filled.
			if(!this.GetOusideObject(ObjectId))
			{
				return false;
			}
			this.localObjectId = ObjectId;
			if(!this.GetDatasource())
			{
				return false;
			}
			// The requested id is matched, ignoring case, among the bound objects.
			for(int i=0;i<this.outsideobject.length;i++)
			{
				if(this.outsideobject[i].getId().compareToIgnoreCase(OutsideObjectId)==0)
				{
					this.outsideObject = this.outsideobject[i];
					li_int++;
					break;
				}
			}
			// With no match, the lowest priority over every bound object wins, whether that object
			// is enabled or not. Priorities are parsed as integers here, so "9" beats "10". A
			// non-numeric priority throws into the catch below and fails the call.
			if(li_int==0)
			{
				for(int i=0;i<this.outsideobject.length;i++)
				{
					if(li_int==0)
					{
						this.outsideObject = this.outsideobject[i];
						
					}
					else
					{
						if(Integer.parseInt(this.outsideObject.getPriority())>
							Integer.parseInt(this.outsideobject[i].getPriority()))
						{
							this.outsideObject = this.outsideobject[i];					
						}
					}
					li_int++;
				}
			}
			if(li_int==0)
			{
				this.ls_error += "(GetMap(String ObjectId,String OutsideObjectId))本地数据对象："+ObjectId+"没有来自外部数据对象："+OutsideObjectId+"的数据绑定关系！;";					
				return false;
			}
			else
			{
				li_int = 0;
				// The chosen object's datasource is looked up by id in outsidedatasource; a
				// missing datasource is reported as a configuration error.
				for(int i=0;i<this.outsidedatasource.length;i++)
				{
					if(this.outsidedatasource[i].Id.compareToIgnoreCase(this.outsideObject.getDataSourceId())==0)
					{
						this.outsideDatasource = this.outsidedatasource[i];
						li_int++;
						break;
					}
				}
				if(li_int==0)
				{
					this.ls_error += "(GetMap(String ObjectId,String OutsideObjectId))本地数据对象："+ObjectId+"配置了外部数据对象:"+this.outsideObject.getDataStructName()+"("+this.outsideObject.getDataStructName()+")，但没有外部数据对象对应的外部数据源（配置时的逻辑错误）！;";					
					return false;
				}
			}
			li_int = 0;
			// Each mapping row pairs one local column with one outside column for this outside
			// object and local table.
			PreparedStatement ps = ocn.prepareStatement("select c_outside_object_id,c_local_object_id,c_local_column,c_outside_column from t_datasource_map where"+
											" lower(c_outside_object_id)=? and lower(c_local_object_id)=?", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ps.setString(1, this.outsideObject.getId().toLowerCase());
			ps.setString(2, this.localObject.getName().toLowerCase());
			stmt = ps;
			ResultSet rs = ps.executeQuery();
			rs.last();
			this.columnMap = new ColumnMap[rs.getRow()];
			rs.beforeFirst();
			while(rs.next())
			{
				
				this.columnMap[li_int] = new ColumnMap();
				this.columnMap[li_int].LocalColumn = new Column();
				this.columnMap[li_int].OutsideColumn = new Column();

				// A local column that localObject knows is copied with clone. An unknown one
				// becomes a bare Column holding only its name, and a warning is logged.
				if(this.localObject.isonecolumn(rs.getString("c_local_column")))
				{
					this.columnMap[li_int].LocalColumn = this.localObject.getColumn(rs.getString("c_local_column")).clone();
				}
				else
				{
					this.columnMap[li_int].LocalColumn.setName(rs.getString("c_local_column"));
					Log.logWarn("映射表本地字段"+rs.getString("c_local_column")+"在本地对象字段表中没有配置");				
				}
				// Binded is set only when the outside column is configured, or further below when
				// every part of a joined name is configured.
				if(this.outsideObject.isonecolumn(rs.getString("c_outside_column")))
				{
					this.columnMap[li_int].OutsideColumn = this.outsideObject.getColumn(rs.getString("c_outside_column")).clone();
					this.columnMap[li_int].Binded=true;
				}
				else
				{
					this.columnMap[li_int].OutsideColumn.setName(rs.getString("c_outside_column"));
					Log.logWarn("映射表外部字段"+rs.getString("c_outside_column")+"在外部对象字段表中没有配置");				
				}
				// An outside name containing "+" joins several outside columns. Example: "c_a+c_b"
				// splits into "c_a" and "c_b", and each part is looked up by exact, case-sensitive
				// name in outsideObject.Columns. The first part that is not found fails the whole
				// call. split drops trailing empty parts, so "c_a+" yields only "c_a".
				if(this.columnMap[li_int].OutsideColumn.getName().indexOf("+")>-1)
				{
					String[] as_temp = this.columnMap[li_int].OutsideColumn.Name.split("\\+");
					int i_temp = as_temp.length;
					boolean b_temp = false;
					this.columnMap[li_int].OutsideColumns = new Column[i_temp];
					// b_temp is reset for each part, so every unmatched part is reported.
					for(int h=0;h<i_temp;h++)
					{
						b_temp = false;
						this.columnMap[li_int].OutsideColumns[h] = new Column();
						this.columnMap[li_int].OutsideColumns[h].Name = as_temp[h];
						for(int i=0;i<this.outsideObject.Columns.length;i++)
						{
							if(this.columnMap[li_int].OutsideColumns[h].Name.compareTo(this.outsideObject.Columns[i].Name)==0)
							{
								this.columnMap[li_int].OutsideColumns[h] = this.outsideObject.Columns[i].clone();
								b_temp=true;
								break;
							}
						}
						if(!b_temp)
						{
							this.ls_error += "(GetMap(String ObjectId,String OutsideObjectId)),多个字段的连接"+this.columnMap[li_int].OutsideColumn.Name+"中的字段"+this.columnMap[li_int].OutsideColumns[h].Name+"没有配置信息;";		
							return false;
						}
					}
					this.columnMap[li_int].Binded = true;
				}
				li_int++;
			}
			if(rs!=null)
			{
				rs.close();
			}
			if(stmt!=null)
			{
				stmt.close();
			}
			// Having no mapping rows is allowed only when the outside object's data object type is
			// "4" or "5".
			if(li_int==0 && this.outsideObject.getDataObjecttype().compareToIgnoreCase("4")!=0 && this.outsideObject.getDataObjecttype().compareToIgnoreCase("5")!=0)
			{
				this.ls_error += "(GetMap(String ObjectId,String OutsideObjectId))未配置有效的外部数据源对象字段（参数）!;";	
				return false;				
			}
		}
		catch(Exception e)
		{
			this.ls_error += "(GetMap(String ObjectId,String OutsideObjectId))"+e.toString();
			e.printStackTrace();
			return false;
		}	
		this.ls_error = "(GetMap(String ObjectId,String OutsideObjectId))成功获取本地数据对象："+ObjectId+"和外部数据对象"+OutsideObjectId+"的绑定关系!;";							
		return true;
	}	

	
	/*
	 * 获取本地对象和外部对象之间的绑定关系
	 * 条件："本地对象id"，"外部对象id" "查询" "写入" "更新" "删除"
	 */
	public boolean GetMap(String ObjectId,String OutsideObjectId,boolean canselect,boolean caninsert,boolean canupdate,boolean candelete)
	{
		// Follows the same steps as GetMap(ObjectId, OutsideObjectId), but the chosen outside
		// object must also grant the requested operations through canDo. A blank OutsideObjectId
		// hands over to GetMap(ObjectId, flags).
		if(OutsideObjectId ==null || OutsideObjectId.trim().length()<1)
		{
			return this.GetMap(ObjectId,canselect,caninsert,canupdate,candelete);
		}		
		int li_int = 0;
		
		try
		{
			if(!this.Init())
			{
				return false;
			}
			if(this.localObject ==null || this.localObject.getName().compareToIgnoreCase(ObjectId)!=0)
			{				
				this.localObject  = new Table();
				if(!this.getLocalOjbectById(ObjectId, this.localObject))
				{
					return false;
				}
			}

			if(!this.GetOusideObject(ObjectId))
			{
				return false;
			}
			this.localObjectId =ObjectId;
			if(!this.GetDatasource())
			{
				return false;
			}
			
			for(int i=0;i<this.outsideobject.length;i++)
			{
				// nvl turns an id spelled "null", in any letter case, into "*" before the
				// comparison.
				if(this.outsideobject[i].getId().compareToIgnoreCase(this.nvl(OutsideObjectId, "*"))==0)
				{
					this.outsideObject = this.outsideobject[i];
					li_int++;
					break;
				}
			}
			
			// With no id match, only objects whose canDo accepts the flags compete, and the lowest
			// integer priority wins. The first pick is the array element itself, while later
			// replacements are clones of their elements.
			if(li_int==0)
			{
				for(int i=0;i<this.outsideobject.length;i++)
				{
					if(this.outsideobject[i].canDo(canselect, caninsert, canupdate, candelete))
					{
						if(li_int==0)
						{
							this.outsideObject = this.outsideobject[i];
							
						}
						else
						{
							if(Integer.parseInt(this.outsideObject.getPriority())>
							Integer.parseInt(this.outsideobject[i].getPriority()))
							{
								this.outsideObject = this.outsideobject[i].clone();					
							}
						}
						li_int++;
					}
				}
			}
			else if(!this.outsideObject.canDo(canselect, caninsert, canupdate, candelete))
			{
				// An object matched by its explicit id that lacks a requested operation fails
				// here; the method does not fall back to another object.
				this.ls_error +="本地数据对象："+ObjectId+"绑定的外部数据对象："+OutsideObjectId+"没有"+(canselect?"查询、":"")+(caninsert?"写入、":"")+(canupdate?"更新、":"")+(candelete?"删除":"")+"功能";
				return false;
			}
			if(li_int==0)
			{
				this.ls_error += "(GetMap(String ObjectId,String OutsideObjectId))本地数据对象："+ObjectId+"没有来自外部数据对象："+OutsideObjectId+"的数据绑定关系！;";					
				return false;
			}
			else
			{
				// Unlike the two-argument GetMap, this takes the datasource from the chosen object
				// itself instead of searching outsidedatasource.
				this.outsideDatasource = this.outsideObject.getDataSource();
			}
			li_int = 0;
			// From here on, the mapping is built exactly as in GetMap(ObjectId, OutsideObjectId).
			PreparedStatement ps = ocn.prepareStatement("select c_outside_object_id,c_local_object_id,c_local_column,c_outside_column from t_datasource_map where"+
											" lower(c_outside_object_id)=? and lower(c_local_object_id)=?", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ps.setString(1, this.outsideObject.getId().toLowerCase());
			ps.setString(2, this.localObject.getName().toLowerCase());
			stmt = ps;
			ResultSet rs = ps.executeQuery();
			rs.last();
			this.columnMap = new ColumnMap[rs.getRow()];
			rs.beforeFirst();
			while(rs.next())
			{
				
				this.columnMap[li_int] = new ColumnMap();
				this.columnMap[li_int].LocalColumn = new Column();
				this.columnMap[li_int].OutsideColumn = new Column();
				if(this.localObject.isonecolumn(rs.getString("c_local_column")))
				{
					this.columnMap[li_int].LocalColumn = this.localObject.getColumn(rs.getString("c_local_column")).clone();
				}
				else
				{
					this.columnMap[li_int].LocalColumn.setName(rs.getString("c_local_column"));
					Log.logWarn("映射表本地字段"+rs.getString("c_local_column")+"在本地对象字段表中没有配置");				
				}
				if(this.outsideObject.isonecolumn(rs.getString("c_outside_column")))
				{
					this.columnMap[li_int].OutsideColumn = this.outsideObject.getColumn(rs.getString("c_outside_column")).clone();
					this.columnMap[li_int].Binded=true;
				}
				else
				{
					this.columnMap[li_int].OutsideColumn.setName(rs.getString("c_outside_column"));
					Log.logWarn("映射表外部字段"+rs.getString("c_outside_column")+"在外部对象字段表中没有配置");				
				}
				if(this.columnMap[li_int].OutsideColumn.getName().indexOf("+")>-1)
				{
					String[] as_temp = this.columnMap[li_int].OutsideColumn.Name.split("\\+");
					int i_temp = as_temp.length;
					boolean b_temp = false;
					this.columnMap[li_int].OutsideColumns = new Column[i_temp];
					for(int h=0;h<i_temp;h++)
					{
						b_temp = false;
						this.columnMap[li_int].OutsideColumns[h] = new Column();
						this.columnMap[li_int].OutsideColumns[h].Name = as_temp[h];
						for(int i=0;i<this.outsideObject.Columns.length;i++)
						{
							if(this.columnMap[li_int].OutsideColumns[h].Name.compareTo(this.outsideObject.Columns[i].Name)==0)
							{
								this.columnMap[li_int].OutsideColumns[h] = this.outsideObject.Columns[i].clone();
								b_temp=true;
								break;
							}
						}
						if(!b_temp)
						{
							this.ls_error += "(GetMap(String ObjectId,String OutsideObjectId)),多个字段的连接"+this.columnMap[li_int].OutsideColumn.Name+"中的字段"+this.columnMap[li_int].OutsideColumns[h].Name+"没有配置信息;";		
							return false;
						}
					}
					this.columnMap[li_int].Binded = true;
				}
				li_int++;
			}
			if(rs!=null)
			{
				rs.close();
			}
			if(stmt!=null)
			{
				stmt.close();
			}
			if(li_int==0 && this.outsideObject.getDataObjecttype().compareToIgnoreCase("4")!=0 && this.outsideObject.getDataObjecttype().compareToIgnoreCase("5")!=0)
			{
				this.ls_error += "(GetMap(String ObjectId,String OutsideObjectId))未配置有效的外部数据源对象字段（参数）!;";			
				return false;
			}
		}
		catch(Exception e)
		{
			this.ls_error += "(GetMap(String ObjectId,String OutsideObjectId))"+e.toString();
			
			e.printStackTrace();
			
			return false;
		}		
		this.ls_error = "(GetMap(String ObjectId,String OutsideObjectId))成功获取本地数据对象："+ObjectId+"和外部数据对象"+OutsideObjectId+"的绑定关系!;";							
		return true;
	}
	
	/*
	 * 获取本地对象和外部对象之间的绑定关系
	 * 条件："本地对象id"
	 */
	public boolean GetMap(String ObjectId)
	{
		// Loads the bindings for ObjectId, then calls GetMap(ObjectId, id of outsideObject). At
		// that point localObjectId is set and the datasource array is filled, so the inner call
		// finds GetOusideObject and GetDatasource() already loaded and reuses the selection made
		// here.
		try
		{
			if(!this.Init())
			{
				return false;
			}
			if(this.localObject == null || this.localObject.getName().compareToIgnoreCase(ObjectId)!=0)
			{				
				this.localObject  = new Table();
				
				if(!this.getLocalOjbectById(ObjectId, this.localObject))
				{
					return false;
				}
			}
			// When an earlier call already loaded ObjectId, GetOusideObject returns at once. The
			// outsideObject left by that earlier call, possibly one picked by id, is then the one
			// passed on.
			if(!this.GetOusideObject(ObjectId))
			{
				return false;
			}
			this.localObjectId = ObjectId;
			if(!this.GetDatasource())
			{
				return false;
			}
			if(!this.GetMap(ObjectId,this.outsideObject.getId()))
			{
				return false;
			}
		}
		catch(Exception e)
		{
			this.ls_error += "(GetMap(String ObjectId))"+e.toString();
			
			return false;
		}		
		// Overwrites the inner call's success message with this method's own.
		this.ls_error = "(GetMap(String ObjectId))成功获取本地数据对象："+ObjectId+"的绑定关系!;";							
		return true;
	}
	
	/*
	 * 获取本地对象和外部对象之间的绑定关系
	 * 条件："本地对象id" "查询" "写入" "更新" "删除"
	 */	
	public boolean GetMap(String ObjectId,boolean canselect,boolean caninsert,boolean canupdate,boolean candelete)
	{
		// Runs the same chain as GetMap(ObjectId) and passes the flags on. The inner call matches
		// the priority pick's id first, so the flags only test that object. If it lacks an
		// operation, the call fails without trying any other bound object.
		try
		{
			if(!this.Init())
			{
				return false;
			}
			if(this.localObject == null || this.localObject.getName().compareToIgnoreCase(ObjectId)!=0)
			{				
				this.localObject  = new Table();
				
				if(!this.getLocalOjbectById(ObjectId, this.localObject))
				{
					return false;
				}
			}
			if(!this.GetOusideObject(ObjectId))
			{
				return false;
			}
			this.localObjectId = ObjectId;
			if(!this.GetDatasource())
			{
				return false;
			}
			if(!this.GetMap(ObjectId,this.outsideObject.getId(),canselect,caninsert,canupdate,candelete))
			{
				return false;
			}
		}
		catch(Exception e)
		{
			this.ls_error += "(GetMap(String ObjectId))"+e.toString();
			
			return false;
		}		
		this.ls_error = "(GetMap(String ObjectId))成功获取本地数据对象："+ObjectId+"的绑定关系!;";							
		return true;
	}
	
	
	
	
	/*
	获取本地表全部字段列表
	*/
	
	public boolean GetSysdataStruct()
	{
		// Reads every local table into SysdataStruct, then runs one column query per table. A null
		// value leaves the matching Column setter uncalled, so that field keeps the value Column
		// starts with. The connection is closed on both success and failure.
		if(!this.Init())
		{
			return false;
		}
		int li_int = 0;
		try
		{			
			stmt = ocn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);			
			ResultSet rs = stmt.executeQuery("select distinct c_local_tablename,c_comment from t_sysdata_struct order by c_local_tablename ");
			rs.last();
			this.SysdataStruct = new Table[rs.getRow()];
			Log.logDebug("总行数："+rs.getRow());
			rs.beforeFirst();
			while(rs.next() )
			{
				SysdataStruct[li_int] = new Table();
				
				Log.logDebug(li_int + "c_local_tablename:"+ rs.getString("c_local_tablename")+ rs.getString("c_comment"));				 
				if(rs.getString("c_local_tablename")!=null) SysdataStruct[li_int].setName(rs.getString("c_local_tablename").trim().toLowerCase());
				if(rs.getString("c_comment")!=null)	SysdataStruct[li_int].setComment(rs.getString("c_comment").trim().toLowerCase());
				li_int++;				
			}
			rs.close();
			// The table rows are read in full, and rs is closed, before any column query runs.
			PreparedStatement psColumn = ocn.prepareStatement("select c_zd,c_lx,c_zdm,c_gs from t_sysdata_struct_column where lower(c_bm)=?", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			for(int i =0;i<SysdataStruct.length;i++)
			{
				psColumn.setString(1, this.nvl(SysdataStruct[i].getName(),"").toLowerCase());
				rs = psColumn.executeQuery();
				rs.last();
				SysdataStruct[i].Columns = new Column[rs.getRow()];
				rs.beforeFirst();
				li_int=0;
				while(rs.next())
				{
					SysdataStruct[i].Columns[li_int] = new Column();
					Log.logDebug(SysdataStruct[i].getName()+"."+rs.getString("c_zd")+rs.getString("c_zdm"));
					if(rs.getString("c_zd")!=null) SysdataStruct[i].Columns[li_int].setName(rs.getString("c_zd").trim().toLowerCase());
					if(rs.getString("c_zdm")!=null)	SysdataStruct[i].Columns[li_int].setComment(rs.getString("c_zdm").trim().toLowerCase());
					if(rs.getString("c_lx")!=null) SysdataStruct[i].Columns[li_int].setType(rs.getString("c_lx").trim().toLowerCase());
					if(rs.getString("c_gs")!=null)	SysdataStruct[i].Columns[li_int].setFormat(rs.getString("c_gs").trim().toLowerCase());
					li_int++;
				}
				rs.close();
			}	
			psColumn.close();
			stmt.close();
			this.FreeConnection();
			return true;
		}
		catch(Exception e)
		{
			this.ls_error += "GetSysdataStruct(),获取本地系统数据结构时出错:" + e.toString();

			e.printStackTrace();
			this.FreeConnection();
			return false;			
		}
	
	
	}
	

	
	/*
	获取本地表全部字段列表
	*/
	public boolean GetSysdataStruct(String UserId)
	{
		// Builds SysdataStruct as the no-argument version does, but stores "" for null values and
		// also writes the same data as XML into SysdataStructXml. Tables and columns carry their
		// zero-based position in Num, and each group carries its row count in Count. Comments go
		// into CDATA sections; names, types and formats are written as they are.
		if(!this.Init())
		{
			return false;
		}
		int li_int = 0,li_int1=0;
		try
		{			
			stmt = ocn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);			
			PreparedStatement stmt1 = ocn.prepareStatement("select c_zd,c_lx,c_zdm,c_gs from t_sysdata_struct_column where lower(c_bm)=?", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);			

			
			ResultSet rs = stmt.executeQuery("select distinct c_local_tablename,c_comment from t_sysdata_struct order by c_local_tablename ");
			rs.last();
			this.SysdataStruct = new Table[rs.getRow()];
			// Example: one table "t_a" with one column yields <Tables Count="1">, then <Table
			// Num="0"> with Name and Comment, then <Columns Count="1">, then <Column Num="0"> with
			// Name, Type, Comment and Format, each element closed in turn.
			this.SysdataStructXml ="<Tables Count=\""+rs.getRow()+"\">\n";
			rs.beforeFirst();
			while(rs.next() )
			{
				SysdataStruct[li_int] = new Table();
				
				Log.logDebug(li_int + "c_local_tablename:"+ rs.getString("c_local_tablename")+ rs.getString("c_comment"));				 
				if(rs.getString("c_local_tablename")!=null) SysdataStruct[li_int].setName(rs.getString("c_local_tablename").trim().toLowerCase());
				else SysdataStruct[li_int].setName("");
				if(rs.getString("c_comment")!=null)	SysdataStruct[li_int].setComment(rs.getString("c_comment").trim().toLowerCase());
				else SysdataStruct[li_int].setComment("");
				SysdataStructXml +="<Table Num=\""+li_int+"\">\n";				
				SysdataStructXml +="<Name>"+SysdataStruct[li_int].getName()+"</Name>\n";
				SysdataStructXml +="<Comment><![CDATA["+SysdataStruct[li_int].getComment()+"]]></Comment>\n";
				stmt1.setString(1, this.nvl(SysdataStruct[li_int].getName(),"").toLowerCase());
				ResultSet rs1 = stmt1.executeQuery();
				rs1.last();
				SysdataStruct[li_int].Columns = new Column[rs1.getRow()];
				SysdataStructXml +="<Columns Count=\""+rs1.getRow()+"\">\n";
				rs1.beforeFirst();
				li_int1=0;
				while(rs1.next())
				{
					SysdataStruct[li_int].Columns[li_int1] = new Column();
					if(rs1.getString("c_zd")!=null)	SysdataStruct[li_int].Columns[li_int1].setName(rs1.getString("c_zd").trim().toLowerCase());
					else SysdataStruct[li_int].Columns[li_int1].setName("");
					if(rs1.getString("c_zdm")!=null) SysdataStruct[li_int].Columns[li_int1].setComment(rs1.getString("c_zdm").trim().toLowerCase());
					else SysdataStruct[li_int].Columns[li_int1].setComment("");
					if(rs1.getString("c_lx")!=null)	SysdataStruct[li_int].Columns[li_int1].setType(rs1.getString("c_lx").trim().toLowerCase());
					else SysdataStruct[li_int].Columns[li_int1].setType("");
					if(rs1.getString("c_gs")!=null)	SysdataStruct[li_int].Columns[li_int1].setFormat(rs1.getString("c_gs").trim().toLowerCase());
					else SysdataStruct[li_int].Columns[li_int1].setFormat("");
					SysdataStructXml +="<Column Num=\""+li_int1+"\">\n";
					SysdataStructXml +="<Name>"+SysdataStruct[li_int].Columns[li_int1].getName()+"</Name>\n";
					SysdataStructXml +="<Type>"+SysdataStruct[li_int].Columns[li_int1].getType()+"</Type>\n";
					SysdataStructXml +="<Comment><![CDATA["+SysdataStruct[li_int].Columns[li_int1].getComment()+"]]></Comment>\n";
					SysdataStructXml +="<Format>"+SysdataStruct[li_int].Columns[li_int1].getFormat()+"</Format>\n";
					SysdataStructXml +="</Column>\n";
					li_int1++;
				}
				rs1.close();
				SysdataStructXml +="</Columns>\n";
				SysdataStructXml +="</Table>\n";
				li_int++;
			}
			rs.close();
			stmt.close();
			stmt1.close();
			SysdataStructXml +="</Tables>\n";			
			this.FreeConnection();
			return true;
		}
		catch(Exception e)
		{
			this.ls_error += "GetSysdataStruct(),获取本地系统数据结构时出错:" + e.toString();
			// On failure, the partial XML built so far is written to the debug log.
			Log.logDebug(SysdataStructXml);
			e.printStackTrace();
			this.FreeConnection();
			return false;			
		}
	
	
	}

	/*
	获取本地表全部字段列表
	*/
	public boolean GetSysdataStruct(String UserId,String TableName)
	{
		// Works like GetSysdataStruct(UserId) but reads only one table when TableName is given; a
		// null, blank or "*" TableName reads all tables. This version also wraps the column type
		// in CDATA.
		if(!this.Init())
		{
			return false;
		}
		int li_int = 0,li_int1=0;
		try
		{			
			PreparedStatement stmt1 = ocn.prepareStatement("select c_zd,c_lx,c_zdm,c_gs from t_sysdata_struct_column where lower(c_bm)=?", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);			

			ResultSet rs;
			if(TableName ==null || TableName.trim().length()==0 || TableName.compareToIgnoreCase("*")==0)
			{
				stmt = ocn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				rs = stmt.executeQuery("select distinct c_local_tablename,c_comment from t_sysdata_struct order by c_local_tablename ");
			}
			else
			{
				PreparedStatement ps = ocn.prepareStatement("select distinct c_local_tablename,c_comment from t_sysdata_struct where lower(c_local_tablename)=? order by c_local_tablename ", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				// The name is matched lowercased against lower(c_local_tablename). No match gives
				// an empty SysdataStruct with Count "0" and still counts as success.
				ps.setString(1, this.nvl(TableName, "").toLowerCase());
				stmt = ps;
				rs = ps.executeQuery();
			}
			rs.last();
			this.SysdataStruct = new Table[rs.getRow()];
			this.SysdataStructXml ="<Tables Count=\""+rs.getRow()+"\">\n";
			rs.beforeFirst();
			while(rs.next() )
			{
				SysdataStruct[li_int] = new Table();
				
				Log.logDebug(li_int + "c_local_tablename:"+ rs.getString("c_local_tablename")+ rs.getString("c_comment"));				 
				if(rs.getString("c_local_tablename")!=null) SysdataStruct[li_int].setName(rs.getString("c_local_tablename").trim().toLowerCase());
				else SysdataStruct[li_int].setName("");
				if(rs.getString("c_comment")!=null)	SysdataStruct[li_int].setComment(rs.getString("c_comment").trim().toLowerCase());
				else SysdataStruct[li_int].setComment("");
				SysdataStructXml +="<Table Num=\""+li_int+"\">\n";				
				SysdataStructXml +="<Name>"+SysdataStruct[li_int].getName()+"</Name>\n";
				SysdataStructXml +="<Comment><![CDATA["+SysdataStruct[li_int].getComment()+"]]></Comment>\n";
				stmt1.setString(1, this.nvl(SysdataStruct[li_int].getName(),"").toLowerCase());
				ResultSet rs1 = stmt1.executeQuery();
				rs1.last();
				SysdataStruct[li_int].Columns = new Column[rs1.getRow()];
				SysdataStructXml +="<Columns Count=\""+rs1.getRow()+"\">\n";
				rs1.beforeFirst();
				li_int1=0;
				while(rs1.next())
				{
					SysdataStruct[li_int].Columns[li_int1] = new Column();
					if(rs1.getString("c_zd")!=null)	SysdataStruct[li_int].Columns[li_int1].setName(rs1.getString("c_zd").trim().toLowerCase());
					else SysdataStruct[li_int].Columns[li_int1].setName("");
					if(rs1.getString("c_zdm")!=null) SysdataStruct[li_int].Columns[li_int1].setComment(rs1.getString("c_zdm").trim().toLowerCase());
					else SysdataStruct[li_int].Columns[li_int1].setComment("");
					if(rs1.getString("c_lx")!=null)	SysdataStruct[li_int].Columns[li_int1].setType(rs1.getString("c_lx").trim().toLowerCase());
					else SysdataStruct[li_int].Columns[li_int1].setType("");
					if(rs1.getString("c_gs")!=null)	SysdataStruct[li_int].Columns[li_int1].setFormat(rs1.getString("c_gs").trim().toLowerCase());
					else SysdataStruct[li_int].Columns[li_int1].setFormat("");
					SysdataStructXml +="<Column Num=\""+li_int1+"\">\n";
					SysdataStructXml +="<Name>"+SysdataStruct[li_int].Columns[li_int1].getName()+"</Name>\n";
					SysdataStructXml +="<Type><![CDATA["+SysdataStruct[li_int].Columns[li_int1].getType()+"]]></Type>\n";
					SysdataStructXml +="<Comment><![CDATA["+SysdataStruct[li_int].Columns[li_int1].getComment()+"]]></Comment>\n";
					SysdataStructXml +="<Format>"+SysdataStruct[li_int].Columns[li_int1].getFormat()+"</Format>\n";
					SysdataStructXml +="</Column>\n";
					li_int1++;
				}
				rs1.close();
				SysdataStructXml +="</Columns>\n";
				SysdataStructXml +="</Table>\n";
				li_int++;
			}
			rs.close();
			stmt.close();
			stmt1.close();
			SysdataStructXml +="</Tables>\n";			
			this.FreeConnection();
			return true;
		}
		catch(Exception e)
		{
			this.ls_error += "GetSysdataStruct(),获取本地系统数据结构时出错:" + e.toString();
			Log.logDebug(SysdataStructXml);
			e.printStackTrace();
			this.FreeConnection();
			return false;			
		}
	
	
	}
	
	
	/**
	 * Sorts outsideobject in place by ascending integer priority with an exchange sort: each
	 * position i is swapped with any later element of lower priority. Example: priorities 3, 1, 2
	 * become 1, 3, 2 when i is 0 and 1, 2, 3 when i is 1. A non-numeric priority throws
	 * NumberFormatException out of the method. After sorting, outsideobject no longer lines up by
	 * index with an outsidedatasource built by GetDatasource().
	 */
	public void sortOutsideObjects()
	{
		if(this.outsideobject!=null && this.outsideobject.length>0)
		{
			for(int i=0;i<this.outsideobject.length;i++)
			{
				for(int j=i;j<this.outsideobject.length;j++)
				{
					if(Integer.parseInt(this.outsideobject[i].Priority)>Integer.parseInt(this.outsideobject[j].Priority))
					{
						OutsideObject temp = this.outsideobject[i];
						
						this.outsideobject[i]= this.outsideobject[j];
						
						this.outsideobject[j] = temp;						
					}

				}
			}
		}		
	}
	
	
	/*
	获取用户相关信息	
	*/
	public boolean GetUser(String UserId)
	{
		
		return true;
	}
	/*
	验证数据库表结构、初始数据是否有效		
	*/	
	public boolean DbVaildTest()
	{
		// Checks that t_sysdata_struct can be queried and creates it when the database reports it
		// missing. The finally block closes the connection on every path, the return paths
		// included.
		if(!this.Init())
		{
			return false;
		}
		try
		{
			try
			{			
				int i = 0;
				
				Table tb_new = new Table();
				
				tb_new.setName("t_sysdata_struct");
				tb_new.setComment("本地数据对象表");
				
				tb_new.Columns = new Column[2];
				tb_new.Columns[0] = new Column();
				tb_new.Columns[0].setName("C_LOCAL_TABLENAME");
				tb_new.Columns[0].setType("VARCHAR2");
				tb_new.Columns[0].setLength("128");
				tb_new.Columns[0].setComment("表名（英文）");
				
				tb_new.Columns[1] = new Column();
				tb_new.Columns[1].setName("C_COMMENT");
				tb_new.Columns[1].setType("VARCHAR2");
				tb_new.Columns[1].setLength("128");
				tb_new.Columns[1].setComment("表名（中文）");
				
				stmt = ocn.createStatement();
				// rownum<1 matches no row, so the query yields only the column metadata read
				// below.
				ResultSet rs = stmt.executeQuery("select * from t_sysdata_struct where rownum<1");
				ResultSetMetaData rsmd = rs.getMetaData();
				Log.logDebug(rsmd.getColumnCount());
				Table tb_db = new Table();
				tb_db.Columns = new Column[rsmd.getColumnCount()];
				for(i=1;i<rsmd.getColumnCount()+1;i++)
				{
					
					tb_db.Columns[i-1] = new Column();
					tb_db.Columns[i-1].setName(rsmd.getColumnName(i));
				}
				rs.close();

				stmt.close();
				return  true;
			}
			catch(SQLException sqle)
			{
				//ORA-00942：表不存在时创建该表
				if(sqle.getErrorCode()==942)
				{
					// The batch runs on the statement created before the failing query. After
					// creating the table, the method reports success and appends a note about the
					// creation to ls_error.
					stmt.addBatch("create table T_SYSDATA_STRUCT(C_LOCAL_TABLENAME VARCHAR2(128),C_COMMENT VARCHAR2(32))");			
					stmt.addBatch("comment on table T_SYSDATA_STRUCT is '本地数据对象表'");
					stmt.addBatch("comment on column T_SYSDATA_STRUCT.C_LOCAL_TABLENAME is '表名（英文）'");
					stmt.addBatch("comment on column T_SYSDATA_STRUCT.C_COMMENT is '中文'");
					stmt.executeBatch();				
					stmt.close();
					this.ls_error +="DbVaildTest()，表T_SYSDATA_STRUCT，不存在，已创建完毕！";
					return true;
				}
				else
				{
					this.ls_error += "DbVaildTest(),测试数据库表结构及初始化配置是否有效在t_sysdata_struct时出现数据库错误:"+sqle.getMessage();
					sqle.printStackTrace();
					return false;				
				}
			}
			catch(Exception e)
			{
				this.ls_error += "DbVaildTest(),测试数据库表结构及初始化配置是否有效在t_sysdata_struct时出错:" + e.toString();
				e.printStackTrace();
				return false;			
			}
		}
		catch(Exception e)
		{
			this.ls_error += "DbVaildTest(),测试数据库表结构及初始化配置是否有效时出错:" + e.toString();
			e.printStackTrace();
			return false;			
		}
		finally
		{
			this.FreeConnection();
		}	
	
	}

	
	
	/**
	 * True for null, for "", and for the text "null" in any letter case; text made only of
	 * whitespace counts as a value.
	 */
	public boolean isNull(String val)
	{
		if(val == null || val.equals(""))
		{
			return true;
		}
		else
		{
			if(val.compareToIgnoreCase("null")==0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}

	/**
	 * Returns out_value whenever isNull accepts in_value, so a column holding "NULL" also maps to
	 * the fallback.
	 */
	public String nvl(String in_value,String out_value)
	{
		if(this.isNull(in_value))
		{
			return out_value;
		}
		else
		{
			return  in_value;
		}
	}
	
	/**
	 * Starts as an empty instance, so it is not null before the first load; loads replace it with
	 * the chosen object's datasource.
	 */
	public OutsideDatasource	outsideDatasource = new OutsideDatasource();	
	/**
	 * Filled either from SQL by GetDatasource(String) or index-parallel to outsideobject by
	 * GetDatasource(). GetOusideObject sets it to null when it reloads.
	 */
	public OutsideDatasource[]	outsidedatasource;
	/**
	 * Holds one entry per t_datasource_map row for the current local table and outside object;
	 * each successful GetMap rebuilds it.
	 */
	public ColumnMap[] 			columnMap;
	/**
	 * Every outside object bound to the local object, kept in query row order until
	 * sortOutsideObjects reorders them.
	 */
	public OutsideObject[] 		outsideobject;
	public Table[] SysdataStruct;
	public String SysdataStructXml;
	private String				ls_error="";
	
	/**
	 * Opened by Init and closed by FreeConnection. Each load method reopens it through Init when
	 * it is closed.
	 */
	public Connection ocn =null;
	/**
	 * The last statement run, kept so that FreeConnection can close it; each new query overwrites
	 * it.
	 */
	private Statement stmt = null;
}
