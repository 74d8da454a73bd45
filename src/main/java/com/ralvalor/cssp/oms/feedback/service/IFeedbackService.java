/*
 * Reads feedback: one record by id, or one page of records matching a condition; the test expects
 * page numbers to count from 1.
 */
package com.ralvalor.cssp.oms.feedback.service;

import com.ralvalor.cssp.oms.feedback.entity.FeedbackCondition;
import com.ralvalor.cssp.oms.feedback.entity.FeedbackInf;
import com.ralvalor.platform.rpc.proxy.page.LitePaging;

public interface IFeedbackService {
    FeedbackInf queryFeedbackInf(Long id);

    LitePaging<FeedbackInf> queryFeedbackInfs(FeedbackCondition condition, Integer pageNumber, Integer pageSize);
}
