/*
 * Checks the feedback service against an in-memory H2 database seeded with four records. Setup
 * sets feedback.url, the property Dao.use reads for db::feedback, and fills the tables before the
 * Spring context is built, so the service reads the seeded data. All tests share that data and
 * only read it.
 */
package com.ralvalor.cssp.oms.feedback;

import static org.junit.Assert.*;

import com.ralvalor.cssp.oms.feedback.entity.FeedbackCondition;
import com.ralvalor.cssp.oms.feedback.entity.FeedbackInf;
import com.ralvalor.cssp.oms.feedback.service.IFeedbackService;
import com.ralvalor.platform.rpc.proxy.page.LitePaging;

import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;

import org.h2.tools.RunScript;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class FeedbackServiceTest {
    private static IFeedbackService service;

    @BeforeClass
    public static void setUp() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the setup connection closes,
        // and MODE=MySQL lets H2 accept MySQL syntax.
        String url = "jdbc:h2:mem:feedback;MODE=MySQL;DB_CLOSE_DELAY=-1";
        System.setProperty("feedback.url", url);
        try (Connection c = DriverManager.getConnection(url)) {
            // The path is relative to the working directory, so the tests must run from the
            // project root.
            RunScript.execute(c, new FileReader("src/main/resources/schema.sql"));
            // Record 4 differs from the others in its second column, and the tests expect every
            // lookup and count to leave it out.
            c.createStatement().execute("INSERT INTO t_feedback_base VALUES (1,'AT+','c1',100),(2,'AT+','c2',200),(3,'AT+','c3',300),(4,'XX','c4',200);"
                    + "INSERT INTO t_feedback_data VALUES (1,'x1'),(2,'x2'),(3,'x3'),(4,'x4');"
                    + "INSERT INTO t_feedback_for_account VALUES (1,'alice'),(2,'bob'),(3,'alice'),(4,'alice');"
                    + "INSERT INTO t_feedback_attachments VALUES (1,'a.png'),(1,'b.png')");
        }
        service = new AnnotationConfigApplicationContext("com.ralvalor.cssp.oms.feedback").getBean(IFeedbackService.class);
    }

    @Test
    public void queryByIdGathersEveryAttachment() {
        FeedbackInf inf = service.queryFeedbackInf(1L);
        assertEquals("alice", inf.getAccount());
        assertEquals(Arrays.asList("a.png", "b.png"), inf.getAttachments());
        assertTrue(service.queryFeedbackInf(2L).getAttachments().isEmpty());
        assertNull(service.queryFeedbackInf(4L));
    }

    @Test
    public void searchPagesWithCounts() {
        // Three records can match, since 4 is left out: with pages of two there are two pages, and
        // page 2 holds one record.
        LitePaging<FeedbackInf> page = service.queryFeedbackInfs(null, 2, 2);
        assertEquals(3, page.getTotalCount());
        assertEquals(2, page.getTotalPage());
        assertEquals(2, page.getPageNo());
        assertEquals(2, page.getPageSize());
        assertEquals(1, page.getDataList().size());
    }

    @Test
    public void searchFilters() {
        FeedbackCondition condition = new FeedbackCondition();
        // A blank account is expected to act as no filter.
        condition.setAccount(" ");
        assertEquals(3, service.queryFeedbackInfs(condition, 1, 10).getTotalCount());
        // Alice owns 1, 3 and 4; with 4 left out the count is 2.
        condition.setAccount("alice");
        assertEquals(2, service.queryFeedbackInfs(condition, 1, 10).getTotalCount());
        condition.setAccount(null);
        // The times are 100, 200 and 300, yet only record 2 is expected, so both bounds are
        // treated as exclusive.
        condition.setStartTime(100L);
        condition.setEndTime(300L);
        LitePaging<FeedbackInf> page = service.queryFeedbackInfs(condition, 1, 10);
        assertEquals(1, page.getTotalCount());
        assertEquals(Long.valueOf(2), page.getDataList().get(0).getId());
    }
}
