// Stand-in for the platform's Nutz page result: Nutz's Pager with the page's rows.
package com.ralvalor.platform.microservice.db.nutz;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import org.nutz.dao.pager.Pager;

@Getter
@Setter
public class Paging<T> extends Pager {
    private List<T> list;
}
