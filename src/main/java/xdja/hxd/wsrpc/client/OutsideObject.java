/*
 * Loads and holds the configuration of one external data object: its definition row from
 * t_outside_datastruct, its fields from t_outside_datastruct_column and its data source from
 * t_outside_datasource, all read over JDBC and matched by id without regard to case. The
 * no-argument loaders (init, getColumns(), getFromObjects()) open a pooled local connection into
 * the shared i_con field and release it through freeConnection. The overloads taking a Connection
 * use the caller's connection and leave it open. Columns and data source are fetched only when
 * still missing, and the permission flags are derived from Enable by CanDo, with ib_did marking
 * that this has run. An object of type "1" is virtual: its from-objects are built from the
 * distinct source object ids named by its columns, and each is loaded in turn with
 * getOutsideObject. Loader failures are reported through the error field or a Message rather than
 * thrown, and DeptNo limits access to department codes by prefix.
 */
package xdja.hxd.wsrpc.client;

import java.util.ArrayList;

import xdja.hxd.logger.Log;

public class OutsideObject {
   
   public String Id;
   public String DataStructName;
   public String DataSourceId;
   public OutsideObject()
   {
	   
   }
   public OutsideObject(String ls_id)
   {
	   // Id is set before init because init's query binds Id; the constructor returns no status,
	   // so whether loading worked shows only through getError.
	   Id=nvl(ls_id,"");
	   init();
   }
   /**
    * Stays null until getDataSource loads it or setDataSource assigns one.
    */
   private OutsideDatasource DataSource=null;
   public String DataObject;
   public String DataObjecttype;
   public String Priority;
   public String Grade;
   public String Owner;
   public String Timeout;
   public String IfLog;
   public String Enable;
   private String DeptNo="";//授权部门编号，多个用逗号分隔，为空（""，NULL）表示对所有部门有效
   
   /**
    * Sized from the row count of the column query; the lookup, value and sort methods read this
    * array, not ColumnsList.
    */
   public Column Columns[];
   /**
    * A separate list that getColumnsList fills from clones of Columns, only while it is empty.
    */
   public ArrayList<Column> ColumnsList=new ArrayList<Column>();
   public boolean CanSelect=false;
   public boolean CanInsert=false;
   public boolean CanUpdate=false;
   public boolean CanDelete=false;
   /**
    * Failures append to this text with +=, and a successful load replaces the whole text with a
    * success message.
    */
   private String error="";
   /**
    * Connection opened by the no-argument loaders; freeConnection closes it and sets it back to
    * null after each of them.
    */
   private java.sql.Connection i_con=null;
   /**
    * Once true, init returns at once without querying again.
    */
   private boolean ib_inited=false;
   /**
    * Set by CanDo; while false, the isCanX getters and canDo derive the flags first.
    */
   private boolean ib_did=false;
   /**
    * Derives the four permission flags from Enable. "0" (also used for null or blank) clears all
    * four and "1" sets all four. Any other value is read as a sum of bits: 16 delete, 8 update, 4
    * insert, 2 select. For example, "26" = 16+8+2 grants delete, update and select but not insert.
    * That branch first clears all four flags, and a non-numeric value throws NumberFormatException
    * from parseInt.
    */
   public void CanDo()
   {
	   if(isNull(getEnable()))
		   setEnable("0");
	   if(getEnable().compareTo("0")==0)
	   {
	   setCanSelect(false);
	   setCanInsert(false);
	   setCanUpdate(false);
	   setCanDelete(false);
	   }else if(getEnable().compareTo("1")==0){
	   setCanSelect(true);
	   setCanInsert(true);
	   setCanUpdate(true);
	   setCanDelete(true);
	   }else{
	   // Bit 1 is never tested, so "3" grants select only, and a value such as "32" passes every
	   // step (32, 16, 8, 4, 2) and grants all four.
	   int li_int=Integer.parseInt(getEnable());
	   setCanSelect(false);setCanInsert(false);setCanUpdate(false);setCanDelete(false);
	   if(li_int>=16){setCanDelete(true);li_int-=16;}
	   if(li_int>=8){setCanUpdate(true);li_int-=8;}
	   if(li_int>=4){setCanInsert(true);li_int-=4;}
	   if(li_int>=2){setCanSelect(true);li_int-=2;}
	   }
	   // Marks the flags as derived; values given later through setCanX stay until setEnable or
	   // isDisable runs CanDo again.
	   ib_did=true;
   }
   /**
    * Checks the requested operations in the order select, insert, update, delete and stops at the
    * first one the flags deny, so error names only that operation; requesting nothing returns
    * true.
    */
   public boolean canDo(boolean canselect,boolean caninsert,boolean canupdate,boolean candelete)
   {
	   if(!ib_did)
		   CanDo();
	   if(canselect&&(!isCanSelect()))
	   {
		   error="对象不具备select查询功能";
		   return false;
	   }else if(caninsert&&(!isCanInsert()))
	   {
		   error="对象不具备insert写入功能";
		   return false;
	   }
	   else if(canupdate&&(!isCanUpdate()))
	   {
		   error="对象不具备update更新功能";
		   return false;
	   }
	   else if(candelete&&(!isCanDelete()))
	   {
		   error="对象不具备delete写入功能";
		   return false;
	   }else
		   return true;
	   
   }
   /**
    * 返回对象名
    * @return
    */
   public String getId() {
	   return nvl(Id,"");
   }
   /**
    * 设置对象名
    * @param Id
    */
   public void setId(String Id) {
	   this.Id = Id;
   }
   /**
    * 获取 DataStructName
    * @return
    */
   public String getDataStructName() {
	   return nvl(DataStructName,"");
   }
   /**
    * 设置 DataStructName
    * @param DataStructName
    */
   public void setDataStructName(String DataStructName) {
	   this.DataStructName = DataStructName;
   }
   /**
    * 获取数据源名称DataSourceId
    */
   public String getDataSourceId() {
	   return nvl(DataSourceId,"");
   }
   /**
    * 设置数据源名称
    * @param DataSourceId
    */
   public void setDataSourceId(String DataSourceId) {
	   this.DataSourceId = DataSourceId;
   }
   /**
    * 获取实际数据对象DataObject
    * @return
    */
   public String getDataObject() {
	   return nvl(DataObject,"");
   }
   /**
    * 设置实际数据对象
    * @param DataObject
    */
   public void setDataObject(String DataObject) {
	   // The blank default is applied when storing, so after this setter the field never holds
	   // null or the text "null".
	   this.DataObject = nvl(DataObject,"");
   }
   /**
    * 获取数据对象类型 DataObjecttype
    */
   public String getDataObjecttype() {
	   // A missing or blank type reads as "0", so only a stored "1" makes getOutsideObject and
	   // getFromObjects treat the object as virtual.
	   return nvl(DataObjecttype,"0");
   }
   /**
    * 数据对象类型0真实数据对象，1虚拟数据对象
    * @param DataObjecttype
    */
   public void setDataObjecttype(String DataObjecttype) {
	   this.DataObjecttype = DataObjecttype;
   }      
   public String getPriority() {
	   return nvl(Priority,"9");
   }
   public void setPriority(String Priority) {
	   this.Priority = Priority;
   }
   public String getGrade() {
	   return nvl(Grade,"2");
   }
   public void setGrade(String Grade) {
	   this.Grade = Grade;
   }
   public String getOwner() {
	   return nvl(Owner,"");
   }
   public void setOwner(String Owner) {
	   this.Owner = Owner;
   }
   /**
    * No default is applied on reading: "3" is substituted only in setTimeout, so a field assigned
    * directly may still be null here.
    */
   public String getTimeout() {
	   return Timeout;
   }
   public void setTimeout(String Timeout) {
	   this.Timeout = nvl(Timeout,"3");
   }
   public String getIfLog() {
	   return nvl(IfLog,"0");
   }
   public void setIfLog(String IfLog) {
	   this.IfLog = IfLog;
   }
   public String getEnable() {
	   return nvl(Enable,"0");
   }
   /**
    * Because the flags are re-derived here, a non-numeric value other than "0" or "1" throws
    * NumberFormatException from this setter.
    */
   public void setEnable(String Enable) {
	   this.Enable = Enable;
	   CanDo();
   }
   public void setColumns(Column[] Columns) {
	   this.Columns = Columns;
   }
   /**
    * Allocates only when no array exists yet, so an existing array, even an empty one, keeps its
    * length.
    */
   public void initColumns(int length)
   {
	   if(Columns==null){
		   Columns=new Column[length];
	   }
   }
   /**
    * 获取该对象可执行的操作，可选择、更新、删除、插入中的一个或四个
    * @return
    */
   public boolean isCanSelect() {
	   if(!ib_did)
		   CanDo();
	   return CanSelect;
   }
   
   public void setCanSelect(boolean CanSelect) {
	   this.CanSelect = CanSelect;
   }
   public boolean isCanInsert() {
	   if(!ib_did)
		   CanDo();	   
	   return CanInsert;
   }
   public void setCanInsert(boolean CanInsert) {
	   this.CanInsert = CanInsert;
   }
   
   public boolean isCanUpdate() {
	   if(!ib_did)
		   CanDo();	   
	   return CanUpdate;
   }
   public void setCanUpdate(boolean CanUpdate) {
	   this.CanUpdate = CanUpdate;
   }
   public boolean isCanDelete() {
	   if(!ib_did)
		   CanDo();	   
	   return CanDelete;
   }
   public void setCanDelete(boolean CanDelete) {
	   this.CanDelete = CanDelete;
   }
   /**
    * Calls CanDo unconditionally, so flags set directly through setCanX are replaced by those
    * derived from Enable before the test; the result is true only when all four are false.
    */
   public boolean isDisable(){
	   CanDo();
	   if(CanDelete)
		   return false;
	   if(CanInsert)
		   return false;
	   if(CanSelect)
		   return false;
	   if(CanUpdate)
		   return false;
	   return true;
	   
   }

	/**
	 * @return the columns
	 */
	public ArrayList<Column> getColumnsList() {
		// The list receives clone() results of the array elements, filled once; later changes to
		// Columns do not reach a list that is already non-empty.
		if((ColumnsList.size()==0)&&(Columns!=null)&&(Columns.length>0))
		{
			for(int i=0;i<Columns.length;i++)
			{
				ColumnsList.add(Columns[i].clone());
			}
		}
		return ColumnsList;
	}
	/**
	 * @param ColumnsList the columns to set
	 */
	public void setColumnsList(ArrayList<Column> ColumnsList) {
		this.ColumnsList = ColumnsList;
	}
	/**
	 * Loads the definition row and then the columns on one pooled connection and reports whether
	 * both were found; the connection is released in finally.
	 */
	public boolean init() {
		// After a success the cached state is reused; the reset below makes every exit without
		// success report false.
		if(ib_inited)
			return true;
		ib_inited=false;
		int li_int=0;
		try{
		// An i_con already present is used instead of opening another.
		if(i_con==null){
			DbConnectionByPool dbcp=new DbConnectionByPool();
			i_con=dbcp.connectLocalDb();
	    	 // A pool that reports no connection leaves i_con null, so the query block is skipped
	    	 // and init returns false with the pool's Error text in error.
	    	 if(!dbcp.HasGet)
	    		 i_con=null;
	    	 error=dbcp.Error;
		}
		if(i_con!=null){
		// A null c_enable is read as '1' in SQL, granting all four operations, whereas getEnable
		// on an unset field yields "0".
		java.sql.PreparedStatement stmt=i_con.prepareStatement("select b.c_id as c_outside_object_id," 
		   +"b.c_dataobject,b.c_priority as c_priority," 
		   +"b.c_dataobject_type as c_dataobject_type," 
		   +"b.c_datasource_id as c_datasource_id," 
		   +"b.c_datastruct_name as c_datastruct_name," 
		   +"b.c_grade as c_grade," 		
		   +"b.c_owner as c_owner,b.c_timeout as c_timeout," 
		   +"nvl(b.c_enable,'1') as c_enable,c_deptno from t_outside_datastruct b where"
		   +" lower(b.c_id)=lower(?)",
		   java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,java.sql.ResultSet.CONCUR_READ_ONLY);
		stmt.setString(1,Id);
		java.sql.ResultSet rs=stmt.executeQuery();
		rs.last();
		rs.beforeFirst();
		// If several rows match the id ignoring case, each overwrites the fields and the last one
		// wins; setId stores the id as spelled in the table.
		while(rs.next())
		{
			setId(rs.getString("c_outside_object_id"));
			setDataObject(rs.getString("c_dataobject"));
			setDataObjecttype(rs.getString("c_dataobject_type"));
			setDataSourceId(rs.getString("c_datasource_id"));
			setDataStructName(rs.getString("c_datastruct_name"));
			setGrade(rs.getString("c_grade"));
			setPriority(rs.getString("c_priority"));		
			setOwner(rs.getString("c_owner"));
			setTimeout(rs.getString("c_timeout"));
			// setEnable recomputes the permission flags from the new value.
			setEnable(rs.getString("c_enable"));
			setDeptNo(rs.getString("c_deptno"));
						
			li_int++;
		}
		if(rs!=null)
	       rs.close();
	  if(stmt!=null)
		stmt.close();
	  if(li_int==0){
		this.error += "initById()外部数据对象：" +Id + "未找到!;";  
			 
		ib_inited=false;
	  }
	  else if((getColumns(i_con)!=null)&&(getColumns().length>=1))
		  ib_inited=true;
	  else
		  ib_inited=false;
		}
		}catch(Exception e){
			this.error += e.getMessage();
			ib_inited=false;
		}finally{
			// Runs on success, failure and exception alike.
			freeConnection();
		}
		if(ib_inited)
			this.error ="initById()成功获取外部数据对象："+Id+"的对应外部数据对象!;";  
		return ib_inited;
	}
	/**
	 * Closes the connection that init, getColumns or getFromObjects obtained, whatever the outcome,
	 * and drops it, so later calls on this object open their own.
	 */
	private void freeConnection() {
		try{
		if(i_con!=null)
			if(!i_con.isClosed())
				i_con.close();
		}catch(Exception ex){}
		i_con=null;
	}
	/**
	 * A qualified name such as "obj.col" is accepted only when the part before the last dot equals
	 * Id, ignoring case. The lookup below then compares the part after the dot against the column
	 * names.
	 */
	public boolean isonecolumn(String colname)
	{
		// indexOf must be greater than 0, so a name starting with a dot is compared whole.
		if(colname.indexOf(".")>0){
			StringBuilder sb=new StringBuilder(colname);
			// Worked example: for "obj.col" the reversed text is "loc.jbo", so pos is 3, the part
			// before the dot is "obj", and colname becomes substring(7-3), which is "col".
			int pos=sb.reverse().indexOf(".");
			StringBuilder s1=new StringBuilder(sb.substring(pos+1));
			
			if(Id.compareToIgnoreCase(s1.reverse().toString())!=0)
					return false;
			colname=colname.substring(colname.length()-pos);
		}
		// No load is attempted here; unloaded columns give false.
		if(Columns==null)
			return false;
		else
		{
			for (int i=0;i<Columns.length;i++)
			{
				if(Columns[i].Name.compareToIgnoreCase(colname)==0)
					return true;
			}
			return false;
		}
	}
	/**
	 * @return the error
	 */
	public String getError() {
		return error;
	}
	/**
	 * @param error the error to set
	 */
	public void setError(String error) {
		this.error = error;
	}
	/**
	 * Loads only when nothing is cached and DataSourceId holds something other than "0" (null and
	 * blank count as "0"); it uses its own DataSourceMap connection, does not check the load's
	 * boolean result, and returns whatever DataSource then holds, possibly null.
	 */
	public OutsideDatasource getDataSource() {
		if((DataSource==null)&&(nvl(DataSourceId,"0").compareTo("0")!=0))
		{
			DataSourceMap dsm=new DataSourceMap();
			if(dsm.Init()){
			getDataSource(dsm.ocn,new Message());
			dsm.FreeConnection();
			}else{
				Log.logDebug(dsm.GetError());
			}
		}
		return DataSource;
	}
	public boolean getDataSource(java.sql.Connection ocn,Message msg) {
		// Any DataSource already present counts as loaded when the id is set, whatever its fields
		// hold.
		if((DataSource != null)&&(nvl(DataSourceId,"0").compareTo("0")!=0))
			return true;
		boolean bl_ok=false;
		int li_int=0;
		try{
			if(msg==null)
				msg=new Message();
			if((ocn==null)||ocn.isClosed())
			{
				msg.setMessage("数据库连接对象无效");
				return bl_ok;
			}
			java.sql.PreparedStatement stmt=ocn.prepareStatement("select c_id,c_datasource_name,c_db_user,c_db_pass," 
					+"c_url,c_datasource_type,c_dbms_type,c_islocal,c_jndi_name" 
					+" from t_outside_datasource where" +
					" lower(c_id)=?",
					java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,java.sql.ResultSet.CONCUR_READ_ONLY);
			// The id is lowercased in Java and compared with lower(c_id), so the match ignores
			// case.
			stmt.setString(1,getDataSourceId().toLowerCase());
			java.sql.ResultSet rs=stmt.executeQuery();
	
			// Created before any row is read, so a query with no rows still leaves an empty
			// OutsideDatasource assigned, which later calls see as non-null.
			DataSource=new OutsideDatasource();
			// With several matching rows the last one's values remain.
			while(rs.next())
			{
				DataSource.Id=rs.getString("c_id");
				DataSource.DatabaseUser=rs.getString("c_db_user");
				DataSource.DatabasePass=rs.getString("c_db_pass");
				DataSource.DatasourceName=rs.getString("c_datasource_name");
				DataSource.DatasourceType=rs.getString("c_datasource_type");
				DataSource.Dbms_type=rs.getString("c_dbms_type");
				DataSource.IsLocal=rs.getString("c_islocal");
				DataSource.Url=rs.getString("c_url");
				DataSource.Jndi=rs.getString("c_jndi_name");
				li_int++;
			}
			if(rs!=null)
				rs.close();
			if(stmt!=null)
				stmt.close();
			if(li_int<1)
			{
				msg.setMessage("外部数据对象："+getId()+"无对应的外部数据源(配置逻辑错误)!;");
				Log.logDebug(msg.getMessage());
				return bl_ok;
			}
		}
		catch(Exception e)
		{
			msg.setMessage("获取外部数据对象"+getId()+"隶属的外部数据源时出现异常:"+e.getMessage());
			Log.logError(msg.getMessage(), e);
			return bl_ok;
		}
		bl_ok=true;
		msg.setMessage("成功获取外部数据对象"+getId()+"隶属的外部数据源");
		Log.logDebug(msg.getMessage());
		return bl_ok;
	}
	public void setDataSource(OutsideDatasource dataSource) {
		DataSource = dataSource;
	}
	/**
	 * Only Id is replaced; columns and a data source already held stay and are reused by the early
	 * returns of the loaders.
	 */
	public boolean getOutsideObjectById(String id,java.sql.Connection ocn,Message msg) {
		if(msg==null)
			msg=new Message();
		boolean bl_ok=false;
		try{
			setId(id);
			return getOutsideObject(ocn,msg);
		}catch(Exception e){
			msg.setMessage("获取外部数据对象"+id+"时出错"+e.getMessage());
		}
		
		return bl_ok;
	}
	/**
	 * 根据Id获取对应的外部数据对象
	 * @return
	 */
	public boolean getOutsideObject(java.sql.Connection ocn,Message msg) {
		// Runs the full load on the caller's connection, which is left open: definition row, then
		// the data source when none with an Id is held, then the columns, and for a virtual object
		// (type "1") its from-objects; any step that fails ends the chain with false and leaves
		// its reason in msg.
		if(msg==null)
			msg=new Message();
		boolean bl_ok=false;
		int li_int=0;
		java.sql.PreparedStatement stmt=null;
		try{
			stmt=ocn.prepareStatement("select b.c_id as c_outside_object_id," 
			   +"b.c_dataobject,b.c_priority as c_priority," 
			   +"b.c_dataobject_type as c_dataobject_type," 
			   +"b.c_datasource_id as c_datasource_id," 
			   +"b.c_datastruct_name as c_datastruct_name," 
			   +"b.c_grade as c_grade," 		
			   +"b.c_owner as c_owner,b.c_timeout as c_timeout," 
			   +"nvl(b.c_enable,'1') as c_enable,c_deptno from t_outside_datastruct b where"
			   +" lower(b.c_id)=lower(?)",
			   java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,java.sql.ResultSet.CONCUR_READ_ONLY);
			stmt.setString(1,getId());
			java.sql.ResultSet rs=stmt.executeQuery();
			rs.last();
			rs.beforeFirst();
			while(rs.next())
			{
				setId(rs.getString("c_outside_object_id"));
				setDataObject(rs.getString("c_dataobject"));
				setDataObjecttype(rs.getString("c_dataobject_type"));
				setDataSourceId(rs.getString("c_datasource_id"));
				setDataStructName(rs.getString("c_datastruct_name"));
				setGrade(rs.getString("c_grade"));
				setPriority(rs.getString("c_priority"));		
				setOwner(rs.getString("c_owner"));
				setTimeout(rs.getString("c_timeout"));
				setEnable(rs.getString("c_enable"));
				setDeptNo(rs.getString("c_deptno"));
				li_int++;
			}
			if(rs!=null)
		       rs.close();
		    if(stmt!=null)
		      stmt.close();
		    if(li_int==0)
		    {
		    	msg.setMessage("外部对象"+getId()+"配置信息未找到!;");
		    	return bl_ok;
			}
		    if((this.DataSource==null)||isNull(DataSource.Id))
		      if(!getDataSource(ocn,msg))
		    	 return bl_ok;
		    if(!getColumns(ocn,msg))
		    	return bl_ok;
		    if(getDataObjecttype().compareToIgnoreCase("1")!=0)
		    	bl_ok=true;
		    else
		    	bl_ok=getFromObjects(ocn,msg);

		}
		catch(Exception e)
		{
		    msg.setMessage("获取对象"+getId()+"从属的外部数据对象时出错"+ e.getMessage());
		    try{
		    if(stmt!=null)
		    	stmt.close();
		    }catch(Exception ex){}
		    return bl_ok;
		}
		
		return bl_ok;
	}
	/**
	 * True only once from-objects have been built; this method never loads them, so a type-"1"
	 * object reads false until getOutsideObject or getFromObjects has filled the array.
	 */
	public boolean isVirtualObject()
	{
		if((getDataObjecttype().compareTo("1")==0)&&(fromObjects!=null)&&(fromObjects.length>0))
			return true;
		else
			return false;
	}
	/**
	 * Filled by getFromObjects(Connection, Message), with one entry per distinct source object id.
	 */
	public OutsideObject[] fromObjects=null;
	/**
	 * Looks up an id ignoring case; null when none match or nothing has been loaded.
	 */
	public OutsideObject getFromObject(String id)
	{
		if((fromObjects==null)||(fromObjects.length<=0))
			return null;
		for(int i=0;i<fromObjects.length;i++)
		{
			if(fromObjects[i].getId().compareToIgnoreCase(id)==0)
				return fromObjects[i];
		}
		return null;
	}
	/**
	 * Returns the loaded from-objects, or loads them on a pooled local connection, which is closed
	 * afterwards. A failed load returns null or an empty result, and the message is stored in error.
	 */
	public OutsideObject[] getFromObjects(){
		if((fromObjects!=null)&&(fromObjects.length>0))
			return fromObjects;
		Message msg=new Message();
		try{
			// An existing i_con is reused; the pool's Error text lands in error but is replaced at
			// the end by the load's message.
			if(i_con==null){
				DbConnectionByPool dbcp=new DbConnectionByPool();
				i_con=dbcp.connectLocalDb();
		    	 if(!dbcp.HasGet)
		    		 i_con=null;
		    	 error=dbcp.Error;
			}
		    // The boolean result is ignored; fromObjects is whatever the load left, null if it
		    // failed before building the array.
		    getFromObjects(i_con,msg);
		}catch(Exception e){
			msg.setMessage("获取对象"+getId()+"从属的外部数据对象信息时出错" + e.getMessage());
			Log.logError(msg.getMessage(), e);
			return null;
		}finally{
			freeConnection();
		}
		setError(msg.getMessage());
		return fromObjects;
	}
	public boolean getFromObjects(java.sql.Connection ocn,Message msg) {
		if(msg==null)
			msg=new Message();
		boolean bl_ok=false;
		if(getDataObjecttype().compareToIgnoreCase("1")!=0)
		{
			msg.setMessage("对象"+getId()+"不是虚拟对象，不必执行此操作!");
			Log.logError(msg.getMessage());
			return bl_ok;
		}
		// The data source is required here because each from-object later receives this object's
		// data source rather than one of its own.
		if(!getDataSource(ocn,msg))
		{
			msg.setMessage("获取对象"+getId()+"隶属的数据源时出错:"+msg.getMessage());
			Log.logError(msg.getMessage());
			return bl_ok;
		}
		bl_ok=false;
		try{
			// Cleared first so a failed rebuild never leaves the previous array in place.
			fromObjects=null;
			ArrayList<String> fromobjects_name
			=new ArrayList<String>();
			// Columns are loaded only when the array is missing or its first slot is empty.
			if((Columns==null)||(Columns[0]==null))
				if(!getColumns(ocn,msg))
					return bl_ok;
			
			for(int i=0;i<Columns.length;i++)
			{
				if(Functions.isNull(Columns[i].getName()))
				{
					msg.setMessage("虚拟对象"+getId()+"字段不可为空，请检查外部对象字段表配置!");
					Log.logError(msg.getMessage());
					return bl_ok;
				}
				if(Functions.isNull(Columns[i].getFromObject()))
				{
					msg.setMessage("虚拟对象"+getId()+"字段"+Columns[i].getName()+"从属的外部对象ID不可为空，请检查外部对象字段表配置!");
					Log.logError(msg.getMessage());
					return bl_ok;
				}
				// 是否已收录该从属对象
				boolean bl_temp=false;
				// Duplicates are found ignoring case, and the first spelling is kept in first-seen
				// order: columns drawing on "A", "a" and "B" give two from-objects, "A" and "B".
				for(int j=0;j<fromobjects_name.size();j++)
				{
					if(fromobjects_name.get(j).compareToIgnoreCase(Columns[i].getFromObject())==0)
					{
						bl_temp=true;
						break;
					}
				}
				if(!bl_temp)
					fromobjects_name.add(Columns[i].getFromObject());
			}
			fromObjects=new OutsideObject[fromobjects_name.size()];
			for(int i=0;i<fromObjects.length;i++)
			{
				// Each from-object shares this object's DataSource instance, so its
				// getOutsideObject skips the data source lookup when that instance has an Id; a
				// from-object of type "1" loads its own from-objects recursively.
				fromObjects[i]=new OutsideObject();
				fromObjects[i].setId(fromobjects_name.get(i));
				fromObjects[i].setDataSource(getDataSource());
				if(!fromObjects[i].getOutsideObject(ocn, msg))
				{
					bl_ok=false;
					return bl_ok;
				}
				// getOutsideObject has already loaded the columns, so this call returns true from
				// its cached-array check.
				if(!fromObjects[i].getColumns(ocn, msg))
				{
					bl_ok=false;
					return bl_ok;
				}
			}
			bl_ok=true;
			return bl_ok;

		}
		catch(Exception e)
		{
		    msg.setMessage("获取外部数据对象"+getId()+"时出错"+ e.getMessage());
			Log.logError(msg.getMessage(), e);
		    return bl_ok;
		}
		
	}
	/**
	 * Uses a pooled connection like init and closes it; unlike the two connection overloads it
	 * does not call setParent on the columns. It returns the array even when it is empty, and null
	 * when no connection was obtained.
	 */
	public Column[] getColumns() {
		if((Columns!=null)&&(Columns.length>0))
			return Columns;
		java.sql.PreparedStatement stmt=null;
		
		int li_int=0;
		try{
			if(i_con==null){
				DbConnectionByPool dbcp=new DbConnectionByPool();
				i_con=dbcp.connectLocalDb();
		    	 if(!dbcp.HasGet)
		    		 i_con=null;
		    	 error=dbcp.Error;
			}
        if(i_con!=null){
			stmt=i_con.prepareStatement("select c_name,nvl(c_datatype,'varchar2(1024)') c_datatype,c_comment," +
					"nvl(c_iscode,'0') c_iscode,c_from_object,c_condition,c_value_column,nvl(c_getcode_bychar,'0') c_getcode_bychar" +
					",c_default_value from t_outside_datastruct_column where lower(c_object_id)=?",
					java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,java.sql.ResultSet.CONCUR_READ_ONLY);
			stmt.setString(1,Id.toLowerCase());
			java.sql.ResultSet rs=stmt.executeQuery();
			rs.last();
			// last() then getRow() gives the row count used to size the array: three column rows
			// put the cursor on row 3 and allocate three slots, while no rows give 0 and an empty
			// array.
			initColumns(rs.getRow());
			rs.beforeFirst();
			while(rs.next())
			{
				Columns[li_int]=new Column();
				Columns[li_int].setName(rs.getString("c_name"));
				Columns[li_int].setType(rs.getString("c_datatype"));
				Columns[li_int].setComment(rs.getString("c_comment"));
				Columns[li_int].setIscode(rs.getString("c_iscode"));
				Columns[li_int].setFromObject(rs.getString("c_from_object"));
				Columns[li_int].setCondition(rs.getString("c_condition"));
				Columns[li_int].setValueColumn(rs.getString("c_value_column"));
				Columns[li_int].setGetcodeBychar(rs.getString("c_getcode_bychar"));
				Columns[li_int].setDefaultValue(rs.getString("c_default_value"));
				li_int++;
			}
			 if(rs!=null)
			       rs.close();
			  if(stmt!=null)
				stmt.close();
			   // Closed here as well as in freeConnection, which checks isClosed first.
			   i_con.close();
			  if(li_int==0){
				error +="(getColumns(java.sql.Connection con),外部数据对象：" +getId() + "字段未配置!;";
			}
        }
		}catch(Exception e){
			error +="getColumns(java.sql.Connection con)," + e.getMessage();
		}finally{
			freeConnection();
		}
		if(li_int>0)
			error ="getColumns(java.sql.Connection con),成功获取外部数据对象："+getId()+"的对应字段!;";
		return Columns;
	}
	
	/**
	 * Works on the caller's connection and leaves it open; a null connection replaces error, while
	 * no rows or an exception append to it, and all three return null.
	 */
	public Column[] getColumns(java.sql.Connection con) {
		if((Columns!=null)&&(Columns.length>0))
			return Columns;
		if(con==null)
		{
			error="getColumns(java.sql.Connection con)),输入参数为空";
			return null;
		}
		java.sql.PreparedStatement stmt=null;
		
		int li_int=0;
		try{
		  
			stmt=con.prepareStatement("select c_name,nvl(c_datatype,'varchar2(1024)') c_datatype,c_comment," +
					"nvl(c_iscode,'0') c_iscode,c_from_object,c_condition,c_value_column,nvl(c_getcode_bychar,'0') c_getcode_bychar" +
					",c_default_value from t_outside_datastruct_column where lower(c_object_id)=?",
					java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,java.sql.ResultSet.CONCUR_READ_ONLY);
			stmt.setString(1,Id.toLowerCase());
			java.sql.ResultSet rs=stmt.executeQuery();
			rs.last();
			initColumns(rs.getRow());
			rs.beforeFirst();
			while(rs.next())
			{
				Columns[li_int]=new Column();
				Columns[li_int].setName(rs.getString("c_name"));
				Columns[li_int].setType(rs.getString("c_datatype"));
				Columns[li_int].setComment(rs.getString("c_comment"));
				Columns[li_int].setIscode(rs.getString("c_iscode"));
				Columns[li_int].setFromObject(rs.getString("c_from_object"));
				Columns[li_int].setCondition(rs.getString("c_condition"));
				Columns[li_int].setValueColumn(rs.getString("c_value_column"));
				Columns[li_int].setGetcodeBychar(rs.getString("c_getcode_bychar"));
				Columns[li_int].setDefaultValue(rs.getString("c_default_value"));
				Columns[li_int].setParent(this);
				li_int++;
			}
			 if(rs!=null)
			       rs.close();
			  if(stmt!=null)
				stmt.close();
			 
			  if(li_int==0){
				error +="(getColumns(java.sql.Connection con),外部数据对象：" +getId() + "字段未配置!;";
				return null;
			}
		}catch(Exception e){
			error +="getColumns(java.sql.Connection con)," + e.getMessage();
			return null;
		}
		error ="getColumns(java.sql.Connection con),成功获取外部数据对象："+getId()+"的对应字段!;";
		return Columns;
	}
	/**
	 * Same query as getColumns(Connection), but it reports through msg and returns a status; only
	 * a null connection writes to error instead.
	 */
	public boolean getColumns(java.sql.Connection ocn,Message msg) {
		if((Columns!=null)&&(Columns.length>0))
			return true;
		if(ocn==null)
		{
			error="getColumns(java.sql.Connection con,Message msg),输入数据库连接参数为空";
			return false;
		}
		java.sql.PreparedStatement stmt=null;
		
		int li_int=0;
		try{
		  
			stmt=ocn.prepareStatement("select c_name,nvl(c_datatype,'varchar2(1024)') c_datatype,c_comment," +
					"nvl(c_iscode,'0') c_iscode,c_from_object,c_condition,c_value_column,nvl(c_getcode_bychar,'0') c_getcode_bychar" +
					",c_default_value from t_outside_datastruct_column where lower(c_object_id)=?",
					java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,java.sql.ResultSet.CONCUR_READ_ONLY);
			stmt.setString(1,Id.toLowerCase());
			java.sql.ResultSet rs=stmt.executeQuery();
			rs.last();
			initColumns(rs.getRow());
			rs.beforeFirst();
			while(rs.next())
			{
				Columns[li_int]=new Column();
				Columns[li_int].setName(rs.getString("c_name"));
				Columns[li_int].setType(rs.getString("c_datatype"));
				Columns[li_int].setComment(rs.getString("c_comment"));
				Columns[li_int].setIscode(rs.getString("c_iscode"));
				Columns[li_int].setFromObject(rs.getString("c_from_object"));
				Columns[li_int].setCondition(rs.getString("c_condition"));
				Columns[li_int].setValueColumn(rs.getString("c_value_column"));
				Columns[li_int].setGetcodeBychar(rs.getString("c_getcode_bychar"));
				Columns[li_int].setDefaultValue(rs.getString("c_default_value"));
				Columns[li_int].setParent(this);
				li_int++;
			}
			 if(rs!=null)
			       rs.close();
			  if(stmt!=null)
				stmt.close();
			 
			  if(li_int==0){
				msg.setMessage("(getColumns(java.sql.Connection con,Message msg),外部数据对象：" +getId() + "字段未配置!;");
				return false;
			}
		}catch(Exception e){
			msg.setMessage("getColumns(java.sql.Connection con,Message msg),出现异常"+ e.getMessage());
			return false;
		}
		msg.setMessage("getColumns(java.sql.Connection con,Message msg),成功获取外部数据对象："+getId()+"的对应字段!;");
		return true;
	}
	/**
	 * Matches names ignoring case and returns "" when the columns are unloaded or no name matches.
	 */
	public String getColumnValue(String colname) {
		if(Columns==null)
			return "";
		for(int i=0;i<Columns.length;i++)
		{
			if(Columns[i].getName().compareToIgnoreCase(colname)==0){
				return  Columns[i].getValue();
			}
		}
		return "";
	}
	public Column getColumn(String colname) {
		if(Columns==null)
			return null;
		// The qualifier is removed only when its prefix equals Id; with another prefix the full
		// dotted text is compared against the names.
		if((colname.indexOf(".")>0)&&isonecolumn(colname))
			colname=colname.substring(colname.lastIndexOf(".")+1);
		for(int i=0;i<Columns.length;i++)
		{
			if(Columns[i].getName().compareToIgnoreCase(colname)==0){
				return  Columns[i];
			}
		}
		return null;
	}
	/**
	 * Does nothing when the columns are unloaded or no name matches.
	 */
	public void setColumnValue(String colname,String value) {
		if(Columns==null)
			return;
		for(int i=0;i<Columns.length;i++)
		{
			if(Columns[i].getName().compareToIgnoreCase(colname)==0){
				Columns[i].setValue(value);
				return  ;
			}
		}
		return ;
	}
	/**
	 * With startwith1 true the index is 1-based, so 1 reads Columns[0]; an index outside the array
	 * returns "" instead of throwing.
	 */
	public String getColumnValue(int index,boolean startwith1)
	{
		if(startwith1)
			index--;		
		if(Columns==null)
			return "";
		for(int i=0;i<Columns.length;i++)
		{
			if(index==i){
				return  Columns[i].getValue();
			}
		}
		return "";		
	}
	public String getColumnValue(int index)
	{		
		if(Columns==null)
			return "";
		for(int i=0;i<Columns.length;i++)
		{
			if(index==i){
				return  Columns[i].getValue();
			}
		}
		return "";		
	}
	/**
	 * 根据输入的desc，对Columns数组进行排序
	 * @param desc 参数为true时降序，为false时升序
	 */
	public void sortColumn(boolean desc)
	{
		Column col=new Column();
		// Exchange sort by Name ignoring case with O(n²) comparisons; each swap stores clones, so
		// swapped slots no longer hold the Column objects that were there before.
		for(int i=0;i<Columns.length-1;i++){
			for(int j=i+1;j<Columns.length;j++)
			{
				if(!desc){
					if(Columns[i].Name.compareToIgnoreCase(Columns[j].Name)>0){
						col=Columns[i].clone();
						Columns[i]=Columns[j].clone();
						Columns[j]=col.clone();
					}
				}else{
					if(Columns[i].Name.compareToIgnoreCase(Columns[j].Name)<0){
						col=Columns[i].clone();
						Columns[i]=Columns[j].clone();
						Columns[j]=col.clone();
					}					
				}
			}
		}
		
	}
	/**
	 * 默认升序排序
	 */
	public void sortColumn()
	{
		// Same exchange sort as sortColumn(false), ascending by Name ignoring case.
		Column col=new Column();
		for(int i=0;i<Columns.length-1;i++){
			for(int j=i+1;j<Columns.length;j++)
			{
				if(Columns[i].Name.compareToIgnoreCase(Columns[j].Name)>0){
					col=Columns[i].clone();
					Columns[i]=Columns[j].clone();
					Columns[j]=col.clone();
				}
			}
		}
		
	}

	/**
	 * 获取主键字段
	 * @return
	 */
	public String getKeyColumns(){
		// Joins the names of columns whose isKeyColumn is true with commas, in array order, for
		// example "id,code"; the result is "" when no column is a key or the columns are unloaded.
		String ret="";
		if((Columns!=null)&&(Columns.length>0)){
			for(int i=0;i<Columns.length;i++){
				if(Columns[i].isKeyColumn()){
					if(ret.equals(""))
						ret=Columns[i].getName();
					else
						ret+=","+Columns[i].getName();
				}
			} 
		}
		return ret;
	}
	/**
	 * The text "null" in any letter case counts as empty, so a stored "NULL" string behaves like a
	 * missing value in every getter that uses nvl.
	 */
	public boolean isNull(String val) {
		if ((val == null) || (val.equals("") )||(val.compareToIgnoreCase("null")==0))
			return true;
		else
			return false;

	}
	public String nvl(String in_value,String out_value){
		if(isNull(in_value))
			return out_value;
		else
			return in_value;
	}
	/**
	 * Copies columns, the columns list and from-objects element by element and the data source
	 * through its own clone, while i_con and the strings are shared; an empty from-objects array
	 * becomes null in the copy, and the copied ib_inited lets the copy skip init.
	 */
	@Override
	public OutsideObject clone() {
		OutsideObject ret = new OutsideObject();

		ret.CanDelete = CanDelete;
		ret.CanInsert = CanInsert;
		ret.CanSelect = CanSelect;
		ret.CanUpdate = CanUpdate;
		if((Columns!=null))
		{
			ret.Columns = new Column[Columns.length];
			for(int i=0;i<Columns.length;i++)
			{
				ret.Columns[i] = Columns[i].clone();
			}
		}
		if(ColumnsList.size()>0)
		{
			for(int i=0;i<ColumnsList.size();i++)
			{
				ret.ColumnsList.add(ColumnsList.get(i).clone());
			}
		}
		
		if((fromObjects!=null)&&(fromObjects.length>0))
		{
			ret.fromObjects = new OutsideObject[fromObjects.length];
			for(int i=0;i<fromObjects.length;i++)
			{
				ret.fromObjects[i] =fromObjects[i].clone();
			}			
		}
		
		ret.DataObject = DataObject;
		ret.DataObjecttype = DataObjecttype;
		if (DataSource != null){
			ret.DataSource= DataSource.clone();
		}else{
			ret.DataSource=null;
		}
		ret.DataSourceId = DataSourceId;
		ret.DataStructName = DataStructName;

		ret.Enable= Enable;
		ret.Grade = Grade;

		ret.i_con = i_con;
		ret.ib_inited = ib_inited;
		ret.ib_did=ib_did;
		ret.Id = Id;
		ret.IfLog = IfLog;

		ret.Owner = Owner;
		ret.Priority = Priority;

		ret.Timeout= Timeout;
		
		ret.DeptNo=DeptNo;

		return ret;
	}
	/**
	 * @return the deptNo
	 */
	public String getDeptNo() {
		// Re-applies setDeptNo's normalization to the stored text: each comma-separated code of
		// odd length gets a trailing "0" (for example "123" becomes "1230"), is passed through
		// Functions.rtrim with "00", and blank results are dropped before the codes are rejoined
		// with commas.
		String ls_deptno="";	
		String[] ls_deptnos=null;
		if(DeptNo.indexOf(",")>-1)
		{
			ls_deptnos=DeptNo.split(",");
		}else{
			ls_deptnos=new String[1];
			ls_deptnos[0]=DeptNo;
		}
		for(int i=0;i<ls_deptnos.length;i++)
		{
          if(ls_deptnos[i].length()%2 != 0){
          	ls_deptnos[i]=ls_deptnos[i]+"0";
		  }
		  ls_deptnos[i] = Functions.rtrim(ls_deptnos[i],"00");
		  if(!isNull(ls_deptnos[i])){
		      ls_deptno += (isNull(ls_deptno) ? "" : ",") + ls_deptnos[i];
		   }			  
		}
		return ls_deptno;
	}
	
	/**
	 * Same normalization as getDeptNo, but the codes come back as an array; it never returns null,
	 * so an empty array is what signals no restriction.
	 */
	public String[] getDeptNos() {
		String[] ls_deptnos=null;
		ArrayList<String> al_deptnos=new ArrayList<String>();
		
		if(DeptNo.indexOf(",")>-1)
		{
			ls_deptnos=DeptNo.split(",");
		}else{
			ls_deptnos=new String[1];
			ls_deptnos[0]=DeptNo;
		}
		for(int i=0;i<ls_deptnos.length;i++)
		{
          if(ls_deptnos[i].length()%2 != 0){
          	ls_deptnos[i]=ls_deptnos[i]+"0";
		  }
		  ls_deptnos[i] = Functions.rtrim(ls_deptnos[i],"00");
		  if(!isNull(ls_deptnos[i])){
		      al_deptnos.add(ls_deptnos[i]);
		   }			  
		}
		return al_deptnos.toArray(new String[0]);
	}

	/**
	 * @param value the deptNo to set
	 */
	public void setDeptNo(String value) {
		// Null, blank or the text "null" become "" before splitting, so the stored DeptNo is never
		// null.
		value=nvl(value,"");
		String[] ls_deptnos=null;
		String ls_deptno="";
		if(value.indexOf(",")>-1)
		{
			ls_deptnos=value.split(",");
		}else{
			ls_deptnos=new String[1];
			ls_deptnos[0]=value;
		}
		for(int i=0;i<ls_deptnos.length;i++)
		{
          if(ls_deptnos[i].length()%2 != 0){
          	ls_deptnos[i]=ls_deptnos[i]+"0";
		  }
		  ls_deptnos[i] = Functions.rtrim(ls_deptnos[i],"00");
		  if(!isNull(ls_deptnos[i])){
		      ls_deptno += (isNull(ls_deptno) ? "" : ",") + ls_deptnos[i];
		   }			  
		}
		DeptNo = ls_deptno;
	}
	/**
	 * The requested code is normalized like the stored ones; access is granted when no codes are
	 * configured or when the request begins with a configured code, so "12" admits a normalized
	 * request starting with "12" but not one starting with "13".
	 */
	public boolean canAccess(String deptno){
		if(deptno.length()%2 != 0){
			deptno=deptno+"0";
		}
		deptno = Functions.rtrim(deptno,"00");
		if((getDeptNos()==null)||(getDeptNos().length==0))
			return true;
		for(int i=0;i<getDeptNos().length;i++)
		{			
			if(deptno.indexOf(getDeptNos()[i])==0)
				return true;
		}
		return false;
	}

	
}
