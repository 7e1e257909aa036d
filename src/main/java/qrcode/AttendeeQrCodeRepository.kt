package qrcode

/** The attendee's QR codes; the check-in reads none of them yet. */
class AttendeeQrCodeRepository
