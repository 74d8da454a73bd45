/*
 * Builds SQL that joins the feedback base, content and account tables, always limited to one fixed
 * app id, and runs it through a Dao bound to the feedback database. The paged query adds optional
 * filters, each paired with its named parameter. The by-id query also left-joins attachments, so
 * it returns one row per attachment.
 */
package com.ralvalor.cssp.oms.feedback.business.impl;

import com.ralvalor.cssp.oms.feedback.business.FeedbackBusiness;
import com.ralvalor.cssp.oms.feedback.entity.FeedbackCondition;
import com.ralvalor.cssp.oms.feedback.entity.FeedbackInf;
import com.ralvalor.platform.microservice.db.nutz.Dao;
import com.ralvalor.platform.microservice.db.nutz.Paging;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class FeedbackBusinessImpl implements FeedbackBusiness{

    /**
     * Bound once by datasource key when the bean is built and shared by both queries.
     */
    private Dao feedbackDao = Dao.use("db::feedback");
    @Override
    public Paging<FeedbackInf> queryFeedbackInfs(FeedbackCondition condition, Integer pageNumber, Integer pageSize) {
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT b.n_id id,b.c_contact contact,b.n_time time,d.c_content content,a.c_account account ");
        sql.append("FROM t_feedback_data d JOIN t_feedback_base b ON d.c_data_id = b.n_id ");
        sql.append("JOIN t_feedback_for_account a ON a.c_data_id = b.n_id ");
        // The WHERE clause always opens with the app id, so each optional filter below can start
        // with AND.
        sql.append("WHERE b.c_app_id=@appId ");

        Map<String,Object> params = new HashMap<>();
        params.put("appId","AT+");

        // A null condition adds no filter, so the page covers every feedback row for the app id.
        if (condition != null){
            // An account that is null, empty or only whitespace adds no filter.
            if (StringUtils.isNoneBlank(condition.getAccount())){
                sql.append("AND a.c_account=@account ");
                params.put("account",condition.getAccount());
            }
            if (condition.getStartTime() != null){
                // Both time bounds are strict: a row whose time equals startTime or endTime is
                // left out.
                sql.append("AND b.n_time>@startTime ");
                params.put("startTime",condition.getStartTime());
            }
            if (condition.getEndTime() != null){
                sql.append("AND b.n_time<@endTime ");
                params.put("endTime",condition.getEndTime());
            }
        }

        // The SQL text and the params map must agree: each @name appended above has a matching key
        // put into params.
        return feedbackDao.queryForPaging(FeedbackInf.class,sql.toString(),params,pageNumber,pageSize);
    }

    @Override
    public List<FeedbackInf> queryFeedbackInf(Long id) {
        String sql = new StringBuilder().append("SELECT b.n_id id,b.c_contact contact,b.n_time time,d.c_content content,a.c_account account,att.c_path path ")
                .append("FROM t_feedback_data d JOIN t_feedback_base b ON d.c_data_id = b.n_id ")
                .append("JOIN t_feedback_for_account a ON a.c_data_id = b.n_id ")
                .append("LEFT JOIN t_feedback_attachments att ON att.c_data_id = b.n_id ")
                .append("WHERE b.c_app_id=@appId AND b.n_id=@id").toString();
        Map<String,Object> params = new HashMap<>();
        params.put("appId","AT+");
        params.put("id",id);
        return feedbackDao.queryForList(FeedbackInf.class,sql,params);
    }
}
