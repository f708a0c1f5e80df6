; Player rules for t070815.CJugador.
; Inputs (stored by the player every step):
;   x_pilota, y_pilota                       the ball as seen from the robot
;   x_jo, y_jo, dir_jo                       the robot on the field, its heading in degrees
;   x_porteria_propia, y_porteria_propia     our goal as seen from the robot
;   x_porteria_contrario, y_porteria_contrario  their goal as seen from the robot
;   numero_jugador                           1 keeper, 2-3 defenders, 4-5 forwards
;   mas_cerca_pelota                         1 when the ball is on our goal's side of the robot
; Outputs, all set by every rule:
;   despejar 1  run at the ball and kick it away
;   cubrir   1  run back to our goal; 2 wait at a point behind our position
;   xutar    5  go for the ball (heading opposite (coordx, coordy), speed velocitat), kick it
;               when in reach, else get behind it towards their goal
; Exactly one rule fires per step.

; ---- keeper

(defrule portero-despeja "the ball is close: clear it"
  (inicio)
  (test (= (fetch numero_jugador) 1))
  (test (< (+ (abs (fetch x_pilota)) (abs (fetch y_pilota))) 0.3))
  =>
  (store despejar 1) (store cubrir 0) (store xutar 0)
  (store coordx 0.0) (store coordy 0.0) (store velocitat 0.0))

(defrule portero-cubre "otherwise keep goal"
  (inicio)
  (test (= (fetch numero_jugador) 1))
  (test (>= (+ (abs (fetch x_pilota)) (abs (fetch y_pilota))) 0.3))
  =>
  (store despejar 0) (store cubrir 1) (store xutar 0)
  (store coordx 0.0) (store coordy 0.0) (store velocitat 0.0))

; ---- defenders

(defrule defensa-repliega "the ball got past us: run back to our goal"
  (inicio)
  (test (or (= (fetch numero_jugador) 2) (= (fetch numero_jugador) 3)))
  (test (= (fetch mas_cerca_pelota) 1))
  =>
  (store despejar 0) (store cubrir 1) (store xutar 0)
  (store coordx 0.0) (store coordy 0.0) (store velocitat 0.0))

(defrule defensa-despeja "the ball is close in front: clear it"
  (inicio)
  (test (or (= (fetch numero_jugador) 2) (= (fetch numero_jugador) 3)))
  (test (= (fetch mas_cerca_pelota) 0))
  (test (< (+ (abs (fetch x_pilota)) (abs (fetch y_pilota))) 0.4))
  =>
  (store despejar 1) (store cubrir 0) (store xutar 0)
  (store coordx 0.0) (store coordy 0.0) (store velocitat 0.0))

(defrule defensa-espera "the ball is far in front: wait"
  (inicio)
  (test (or (= (fetch numero_jugador) 2) (= (fetch numero_jugador) 3)))
  (test (= (fetch mas_cerca_pelota) 0))
  (test (>= (+ (abs (fetch x_pilota)) (abs (fetch y_pilota))) 0.4))
  =>
  (store despejar 0) (store cubrir 2) (store xutar 0)
  (store coordx 0.0) (store coordy 0.0) (store velocitat 0.0))

; ---- forwards

(defrule delantero-ataca "always go for the ball"
  (inicio)
  (test (or (= (fetch numero_jugador) 4) (= (fetch numero_jugador) 5)))
  =>
  (store despejar 0) (store cubrir 0) (store xutar 5)
  (store coordx (- (fetch x_pilota))) (store coordy (- (fetch y_pilota))) (store velocitat 1.0))
