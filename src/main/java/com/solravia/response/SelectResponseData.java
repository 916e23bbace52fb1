package com.solravia.response;

import com.solravia.directory.FileControlInformation;

/** What a successful SELECT answered: its file control information (the PPSE directory entries under it). */
public final class SelectResponseData {
    public final FileControlInformation fci;

    public SelectResponseData(FileControlInformation fci) {
        this.fci = fci;
    }
}
