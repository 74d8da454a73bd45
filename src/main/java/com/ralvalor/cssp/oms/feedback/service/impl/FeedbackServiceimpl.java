/*
 * Shapes business-layer results for service callers. It merges the per-attachment rows of one
 * feedback into a single record. It also copies the Dao's Paging into a LitePaging field by field.
 * All data access goes through the injected FeedbackBusiness.
 */
package com.ralvalor.cssp.oms.feedback.service.impl;

import com.ralvalor.cssp.oms.feedback.business.FeedbackBusiness;
import com.ralvalor.cssp.oms.feedback.entity.FeedbackCondition;
import com.ralvalor.cssp.oms.feedback.entity.FeedbackInf;
import com.ralvalor.cssp.oms.feedback.service.IFeedbackService;
import com.ralvalor.platform.microservice.db.nutz.Paging;
import com.ralvalor.platform.rpc.proxy.page.LitePaging;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class FeedbackServiceimpl implements IFeedbackService {

    @Autowired
    private FeedbackBusiness business;


    @Override
    public FeedbackInf queryFeedbackInf(Long id) {
        List<FeedbackInf> list = business.queryFeedbackInf(id);
        if (CollectionUtils.isEmpty(list)){
            // No rows means no feedback with this id exists under the app id, and callers get
            // null.
            return null;
        }

        // one row per attachment; collect all paths onto the first row
        FeedbackInf inf = list.get(0);
        // Starts at zero because the first row carries a path too; rows with paths p1 and p2 leave
        // [p1, p2] in the first row's attachments.
        for (int i=0; i<list.size(); i++){
            String path = list.get(i).getPath();
            // Skips the null path the left join returns for feedback without attachments.
            if (StringUtils.isNotBlank(path)){
                inf.getAttachments().add(path);
            }
        }
        return inf;
    }

    @Override
    public LitePaging<FeedbackInf> queryFeedbackInfs(FeedbackCondition condition, Integer pageNumber, Integer pageSize) {
        Paging<FeedbackInf> paging = business.queryFeedbackInfs(condition,pageNumber,pageSize);
        LitePaging<FeedbackInf> litePaging = new LitePaging<>();
        litePaging.setDataList(paging.getList());
        litePaging.setPageNo(paging.getPageNumber());
        litePaging.setPageSize(paging.getPageSize());
        // Paging's record count becomes totalCount and its page count becomes totalPage.
        litePaging.setTotalCount(paging.getRecordCount());
        litePaging.setTotalPage(paging.getPageCount());
        return litePaging;
    }
}
