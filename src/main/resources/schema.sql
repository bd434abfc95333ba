-- 本地配置数据库表结构（oracle）
create table t_sysdata_struct
(
	c_local_tablename varchar2(128),
	c_comment varchar2(128)
);

create table t_sysdata_struct_column
(
	c_bm varchar2(128),
	c_zd varchar2(128),
	c_lx varchar2(64),
	c_zdm varchar2(128),
	c_gs varchar2(64)
);

create table t_outside_datastruct
(
	c_id varchar2(64),
	c_dataobject varchar2(256),
	c_priority varchar2(8),
	c_dataobject_type varchar2(8),
	c_datasource_id varchar2(64),
	c_datastruct_name varchar2(128),
	c_grade varchar2(8),
	c_owner varchar2(64),
	c_timeout varchar2(8),
	c_enable varchar2(8),
	c_deptno varchar2(1024)
);

create table t_outside_datastruct_column
(
	c_object_id varchar2(64),
	c_name varchar2(128),
	c_datatype varchar2(64),
	c_comment varchar2(128),
	c_iscode varchar2(8),
	c_from_object varchar2(64),
	c_condition varchar2(64),
	c_value_column varchar2(256),
	c_getcode_bychar varchar2(8),
	c_default_value varchar2(256)
);

create table t_outside_datasource
(
	c_id varchar2(64),
	c_datasource_name varchar2(128),
	c_db_user varchar2(64),
	c_db_pass varchar2(64),
	c_url varchar2(512),
	c_datasource_type varchar2(8),
	c_dbms_type varchar2(8),
	c_islocal varchar2(8),
	c_jndi_name varchar2(128)
);

create table t_datasource_map
(
	c_local_object_id varchar2(128),
	c_outside_object_id varchar2(64),
	c_local_column varchar2(128),
	c_outside_column varchar2(256)
);
