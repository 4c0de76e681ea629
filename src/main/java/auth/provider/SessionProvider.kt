package auth.provider

import app.biometric.BiometricAvailability

/**
 * The biometry side of the create-PIN dependencies (`app.container.RepositoryBundle.session`): after the PIN is
 * confirmed the root offers biometric login when the device has it.
 */
class SessionProvider(val availability: BiometricAvailability)
