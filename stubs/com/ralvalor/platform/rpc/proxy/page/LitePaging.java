// Stand-in for the platform's RPC page result, which is the maker's and not to be had.
package com.ralvalor.platform.rpc.proxy.page;

import java.util.List;

import lombok.Data;

@Data
public class LitePaging<T> {
    private List<T> dataList;
    private int pageNo;
    private int pageSize;
    private int totalCount;
    private int totalPage;
}
