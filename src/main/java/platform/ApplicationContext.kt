package platform

typealias ApplicationContext = android.app.Application
