// Stand-in for the platform's Nutz Dao: hands the @name-parameter SQL on to the real Nutz package.
// "db::NAME" connects to the system properties NAME.url, NAME.user and NAME.password.
package com.ralvalor.platform.microservice.db.nutz;

import java.util.List;
import java.util.Map;

import org.nutz.dao.Sqls;
import org.nutz.dao.impl.NutDao;
import org.nutz.dao.impl.SimpleDataSource;
import org.nutz.dao.sql.Sql;
import org.nutz.dao.util.Daos;

public class Dao {
    private final NutDao dao;

    private Dao(NutDao dao) {
        this.dao = dao;
    }

    public static Dao use(String name) {
        String db = name.substring(name.indexOf("::") + 2);
        SimpleDataSource ds = new SimpleDataSource();
        ds.setJdbcUrl(System.getProperty(db + ".url"));
        ds.setUsername(System.getProperty(db + ".user"));
        ds.setPassword(System.getProperty(db + ".password"));
        return new Dao(new NutDao(ds));
    }

    public <T> List<T> queryForList(Class<T> type, String sql, Map<String, Object> params) {
        return query(type, sql, params, null).getList(type);
    }

    public <T> Paging<T> queryForPaging(Class<T> type, String sql, Map<String, Object> params, Integer pageNumber, Integer pageSize) {
        Paging<T> paging = new Paging<>();
        paging.setPageNumber(pageNumber);
        paging.setPageSize(pageSize);
        paging.setList(query(type, sql, params, paging).getList(type));
        Sql count = Sqls.create(sql);
        count.params().putAll(params);
        paging.setRecordCount((int) Daos.queryCount(dao, count));
        return paging;
    }

    private Sql query(Class<?> type, String sql, Map<String, Object> params, Paging<?> paging) {
        Sql query = Sqls.queryEntity(sql);
        query.params().putAll(params);
        query.setEntity(dao.getEntity(type));
        query.setPager(paging);
        dao.execute(query);
        return query;
    }
}
