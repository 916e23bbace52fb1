package com.s.fv

/** One entry of the implementation list that Gson reads into [ConfigEntry]; nothing reads its fields. */
class Implementation
