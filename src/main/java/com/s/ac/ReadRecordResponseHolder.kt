package com.s.ac

/** Where a READ RECORD command's response goes; one per command. */
class ReadRecordResponseHolder
