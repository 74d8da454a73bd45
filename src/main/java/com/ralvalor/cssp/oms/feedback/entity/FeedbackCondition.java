/*
 * Holds the optional filters for a feedback search: account and time range.
 */
package com.ralvalor.cssp.oms.feedback.entity;

import lombok.Data;

@Data
public class FeedbackCondition {
    private String account;
    private Long startTime;
    private Long endTime;
}
