package messaging

/**
 * What a WebSocket send gives back; the senders hand back none yet.
 */
class SendResult
