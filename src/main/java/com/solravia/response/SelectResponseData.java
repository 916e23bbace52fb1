package com.solravia.response;

import com.s.q.FciTemplate;

/** What a successful SELECT answered: its file control information (the PPSE directory entries under it). */
public final class SelectResponseData {
    public final FciTemplate fci;

    public SelectResponseData(FciTemplate fci) {
        this.fci = fci;
    }
}
