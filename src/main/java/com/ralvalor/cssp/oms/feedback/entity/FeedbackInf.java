/*
 * One feedback record as the service returns it, with its attachment names.
 */
package com.ralvalor.cssp.oms.feedback.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class FeedbackInf {
    private Long id;
    private String contact;
    private Long time;
    private String content;
    private String account;
    private String path;
    /**
     * Starts empty, so a record without attachments gives an empty list rather than null.
     */
    private List<String> attachments = new ArrayList<>();
}
