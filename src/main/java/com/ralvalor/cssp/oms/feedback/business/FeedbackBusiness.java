/*
 * Declares the two feedback lookups: by id, returning all joined rows for that feedback, and by
 * optional condition, returning one page of results.
 */
package com.ralvalor.cssp.oms.feedback.business;

import com.ralvalor.cssp.oms.feedback.entity.FeedbackCondition;
import com.ralvalor.cssp.oms.feedback.entity.FeedbackInf;
import com.ralvalor.platform.microservice.db.nutz.Paging;

import java.util.List;

public interface FeedbackBusiness {
    /**
     * 根据id查询用户反馈信息
     */
    List<FeedbackInf> queryFeedbackInf(Long id);

    /**
     *  根据条件查询用户反馈，并分页
     * @param condition 查询条件
     * @return 用户反馈信息列表
     */
    Paging<FeedbackInf> queryFeedbackInfs(FeedbackCondition condition, Integer pageNumber, Integer pageSize);
}
