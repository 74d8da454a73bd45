// Stand-in for the platform's RPC host, which is the maker's and not to be had: it creates the Spring beans
// of com.ralvalor.cssp.oms.feedback, answers one call given as arguments and prints the result as JSON.
// Calls: get ID | list PAGE SIZE [ACCOUNT [START [END]]], where "-" leaves a filter out.
package com.ralvalor.platform.rpc;

import com.ralvalor.cssp.oms.feedback.entity.FeedbackCondition;
import com.ralvalor.cssp.oms.feedback.service.IFeedbackService;

import org.nutz.json.Json;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class ServiceHost {
    public static void main(String[] args) {
        IFeedbackService service = new AnnotationConfigApplicationContext("com.ralvalor.cssp.oms.feedback").getBean(IFeedbackService.class);
        Object result;
        if ("get".equals(args[0])) {
            result = service.queryFeedbackInf(Long.valueOf(args[1]));
        } else {
            FeedbackCondition condition = new FeedbackCondition();
            condition.setAccount(arg(args, 3));
            condition.setStartTime(arg(args, 4) == null ? null : Long.valueOf(args[4]));
            condition.setEndTime(arg(args, 5) == null ? null : Long.valueOf(args[5]));
            result = service.queryFeedbackInfs(condition, Integer.valueOf(args[1]), Integer.valueOf(args[2]));
        }
        System.out.println(Json.toJson(result));
    }

    private static String arg(String[] args, int i) {
        return args.length > i && !"-".equals(args[i]) ? args[i] : null;
    }
}
