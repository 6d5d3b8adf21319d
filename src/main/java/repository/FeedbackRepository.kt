package repository

import api.MyApi

/** Gives the feedback screen its API. */
class FeedbackRepository(val api: MyApi)
