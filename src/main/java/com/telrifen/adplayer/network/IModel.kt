package com.telrifen.adplayer.network

/**
 * 和网络层交互的模型 的标识类
 */
interface IModel
