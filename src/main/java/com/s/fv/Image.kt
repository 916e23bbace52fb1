package com.s.fv

/** One entry of the image list that Gson reads into [DataGroup]; nothing reads its fields. */
class Image
