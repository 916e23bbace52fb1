package com.galvevik.command

/** The result an APDU command hands back to whoever runs it; one instance per command. */
class ApduResult
