/*
 * What a login is made with: an activation code, a username and password, or the stored
 * credentials (app.auth's ActivationCodeLogin, PasswordLogin, StoredLogin). The auth repository's
 * login takes one and fails with AuthException when the panel refuses it, with the panel's message.
 */
package app.login

interface LoginCredentials

class AuthException(message: String) : Exception(message)
