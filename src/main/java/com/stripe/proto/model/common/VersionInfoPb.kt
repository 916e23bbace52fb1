package com.stripe.proto.model.common

/** A software version as ReaderActivationInfo carries it for a remote POS (no field is read here). */
class VersionInfoPb
