package app.room.manager

/** The manager settings repository under the name the request functions of this package use. */
typealias ManagerSettingRoomRepository = ManagerSettingRepository
