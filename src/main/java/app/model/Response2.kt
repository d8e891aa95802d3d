package app.model

/** A store response (ResponseHandler's result). */
class Response2
