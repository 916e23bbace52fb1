package com.galvevik.listener

/** Told about the commands an APDU command sends to the card. */
interface ApduListener
